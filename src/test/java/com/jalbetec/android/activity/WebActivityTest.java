/*
 * Walks the rider-tags path: rider 10001 signs in against freshly seeded StubServer data, taps
 * from the home screen's tags entry to the tags screen's top-right entry, and checks that
 * WebActivity shows the rules as HTML text with the auto-recommend switch. The tap on the switch
 * must reach the rider's record on the server.
 */
package com.jalbetec.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void tagRulesShowAsTextWithTheAutoRecommendSwitch() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        // Waits until a city_id is stored, where "NONE" means none yet, before tapping through.
        TestSupport.waitUntil(() -> !"NONE".equals(SharedPreferencesUtil.getString(home, "city_id", "NONE")));
        home.getBind().fragmentMy.llRiderTags.performClick();
        Activity tags = Launcher.launch(Launcher.nextStarted(home));
        tags.findViewById(R.id.tv_top_other).performClick();
        Activity web = Launcher.launch(Launcher.nextStarted(tags));

        assertTrue(web instanceof WebActivity);
        assertEquals("骑手标签规则", ((TextView) web.findViewById(R.id.tv_top_title_new)).getText().toString());
        WebView text = web.findViewById(R.id.wv);
        assertEquals(View.VISIBLE, text.getVisibility());
        // The rules are loaded as data rather than a URL, so the shadow's last loadDataWithBaseURL
        // call holds the text.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("自动接起推荐单"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_rider_tags).getVisibility());

        SwitchCompat autoRecommend = web.findViewById(R.id.sc_jie);
        // The switch must be enabled and checked before the tap, so the click starts from a known
        // state.
        TestSupport.waitUntil(() -> autoRecommend.isEnabled() && autoRecommend.isChecked());
        autoRecommend.performClick();
        TestSupport.waitUntil(() -> autoRecommend() == 1);
    }

    /**
     * Reads the record while holding the lock on the server state.
     */
    private static int autoRecommend() {
        synchronized (StubServer.state()) {
            return StubServer.state().rider(10001).optInt("autoRecommend");
        }
    }
}
