/*
 * Puts rider 10001 on duty and waits until the stub server's rider record holds the starting fix,
 * then checks the city the app derived from it. A new fix is then uploaded once 15 seconds have
 * passed.
 */
package com.jalbetec.android.service;

import static org.junit.Assert.assertEquals;

import com.jalbetec.android.OnDuty;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SendingLocationServiceTest {

    @Test
    public void fixesAreUploadedEveryFifteenSecondsAndGiveTheCurrentCity() throws Exception {
        OnDuty.start(10001, 2001, 30.2775, 120.1636);
        // The test polls this same object, so the server has to update it in place.
        JSONObject rider = StubServer.state().rider(10001);
        OnDuty.waitFor(() -> near(rider, 30.2775, 120.1636));
        assertEquals("杭州市", OnDuty.app().getCurrCity());

        OnDuty.locate(30.2684, 120.1355);
        // Lets one upload interval pass so the new fix is sent.
        OnDuty.pause(15 * 1000);
        OnDuty.waitFor(() -> near(rider, 30.2684, 120.1355));
    }

    private static boolean near(JSONObject rider, double lat, double lng) {
        synchronized (StubServer.state()) {
            // A tolerance of 0.0001 degrees, so 30.26845 still counts as 30.2684.
            return Math.abs(rider.optDouble("lat") - lat) < 0.0001 && Math.abs(rider.optDouble("lng") - lng) < 0.0001;
        }
    }
}
