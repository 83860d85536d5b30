/*
 * Sends the app's request classes through AbstractRequest.request and checks both sides. send()
 * waits for the listener and returns the JSON it got, failing with the error's text if onMyError
 * ran. received() returns the last request StubServer recorded. The tests cover a GET with its
 * input in the path, and a JSON POST with one field moved to a header. They also cover a multipart
 * image upload with the stored token, a request with a given token, and a single redirect to login
 * when tokens expire. Each test starts the server first, and signIn stores the token that later
 * requests read.
 */
package com.jalbetec.android.request.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.request.login.LoginRequest;
import com.jalbetec.android.request.login.TenantListByPhoneRequest;
import com.jalbetec.android.request.order.ImgUploadRequest;
import com.jalbetec.android.request.rider.RiderDetailsRequest;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Req;
import stubserver.State;
import stubserver.StubServer;

/**
 * The app's requests through its own Volley queue against the stand-in server: what the server
 * received and what the listener got back; an expired token sends the rider back to login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AbstractRequestTest {
    /**
     * Serves both for sending requests and for reading the stored token.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void getSendsItsInputInThePath() throws Exception {
        TestSupport.startServer();
        // No one is signed in, so the request carries no Authorization header.
        JSONObject answer = send(new TenantListByPhoneRequest("13800138000"));

        Req got = received();
        assertEquals("GET", got.method);
        assertEquals("13800138000", got.str("phone"));
        assertNull(got.header("Authorization"));
        JSONArray companies = answer.getJSONArray("data");
        assertEquals("SD001", companies.getJSONObject(0).getString("tenantCode"));
        assertEquals("SJ002", companies.getJSONObject(1).getString("tenantCode"));
    }

    @Test
    public void postSendsItsFieldsAsJsonAndItsHeadFieldAsHeader() throws Exception {
        TestSupport.startServer();
        // The fourth argument comes back as the tenantCode header and is left out of the JSON
        // body.
        JSONObject answer = send(new LoginRequest("abc12345", "13800138000", "password", "SJ002"));

        Req got = received();
        JSONObject body = new JSONObject(new String(got.body, StandardCharsets.UTF_8));
        assertEquals("POST", got.method);
        assertTrue(got.header("Content-Type").startsWith("application/json"));
        assertEquals("abc12345", body.getString("credential"));
        assertEquals("password", body.getString("loginType"));
        assertFalse(body.has("tenantCode"));
        assertEquals("SJ002", got.header("tenantCode"));
        assertEquals("10004", answer.getString("user_id"));
        assertEquals("SJ002", answer.getJSONObject("user_info").getString("tenantCode"));
    }

    @Test
    public void multipartUploadSendsEachFieldAsAJpegPartWithTheStoredToken() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        // An 8 by 8 bitmap is compressed to PNG and Base64-encoded as the upload input.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);

        JSONObject answer = send(new ImgUploadRequest(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)));

        Req got = received();
        byte[] part = got.files.get("files");
        assertTrue(got.header("Content-Type").startsWith("multipart/form-data"));
        // The expected value is "Bearer " plus the token signIn stored under save_token.
        assertEquals("Bearer " + SharedPreferencesUtil.getString(app, "save_token", null), got.header("Authorization"));
        // The part begins with the JPEG start bytes 0xFF 0xD8, so the PNG input is sent
        // re-encoded.
        assertEquals((byte) 0xFF, part[0]);
        assertEquals((byte) 0xD8, part[1]);
        String url = answer.getJSONObject("data").getString("url");
        State state = StubServer.state();
        synchronized (state) {
            // The file is looked up by the last path segment of the returned url, and its size
            // must equal the uploaded part's size.
            assertEquals(part.length, state.file(url.substring(url.lastIndexOf('/') + 1)).length);
        }
    }

    @Test
    public void aRequestCarriesTheTokenItIsGiven() throws Exception {
        TestSupport.startServer();
        // The token is issued without signing in, so the header can only come from the request's
        // own argument.
        String token = StubServer.issueToken(10003);

        JSONObject answer = send(new RiderDetailsRequest("10003", token));

        assertEquals("Bearer " + token, received().header("Authorization"));
        assertEquals(10003, answer.getJSONObject("data").getLong("id"));
        assertEquals("13700137000", answer.getJSONObject("data").getString("riderPhone"));
    }

    @Test
    public void aTokenTheServerNoLongerAcceptsSendsTheRiderBackToLoginOnce() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10005, 2004);
        // Tokens expire before the home screen starts, so its requests are answered 401.
        StubServer.expireTokens();
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        // The tap sends more requests, and any 401 among them may try to open login again.
        home.getBind().orderMy.performClick();

        // Launcher.launch builds the started login screen from its intent so the test can sign in
        // again.
        LoginFirstActivity first = (LoginFirstActivity) Launcher.launch(loginStartedOnce());
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Reading with the "NONE" default shows that no token is stored any more.
        assertEquals("NONE", SharedPreferencesUtil.getString(app, "save_token", "NONE"));

        // signed in again, the next expiry goes to login again
        ((EditText) first.findViewById(R.id.et_login_phone)).setText("13600136000");
        first.findViewById(R.id.btn_next).performClick();
        Activity login = TestSupport.follow(first);
        login.findViewById(R.id.login_tv_btn_psw).performClick();
        ((EditText) login.findViewById(R.id.et_login_psw)).setText("abc12345");
        login.findViewById(R.id.btn_sign_in_by_psw).performClick();
        home = (HomeActivity) TestSupport.follow(login);
        // A second expiry after signing in again must again give exactly one login screen.
        StubServer.expireTokens();
        home.getBind().orderMy.performClick();
        loginStartedOnce();
    }

    /** The one login screen the app started while the 401 answers came in. */
    private Intent loginStartedOnce() {
        // Idling 1500 ms lets all the 401 answers arrive before the intents are counted.
        Launcher.idle(1500);
        List<Intent> logins = new ArrayList<>();
        // Drains every intent started on the application and keeps only those for the login
        // screen.
        for (Intent next; (next = shadowOf((Application) app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && LoginFirstActivity.class.getName().equals(next.getComponent().getClassName())) {
                logins.add(next);
            }
        }
        // Fails on zero as well as on more than one login screen.
        assertEquals(1, logins.size());
        return logins.get(0);
    }

    /** Sends the request through the app's queue; the answer its listener got. */
    private JSONObject send(AbstractRequest<?> request) {
        // Set by whichever listener method runs, holding a JSONObject or a VolleyError, and read
        // by the waiting loop.
        AtomicReference<Object> result = new AtomicReference<>();
        request.request(app, new VolleyListenerInterface<JSONObject>(app) {
            @Override
            public JSONObject onMySuccess(JSONObject answer) {
                result.set(answer);
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                result.set(error);
            }
        });
        TestSupport.waitUntil(() -> result.get() != null);
        // The failure message is the result's text, so a VolleyError shows what went wrong.
        assertTrue(String.valueOf(result.get()), result.get() instanceof JSONObject);
        return (JSONObject) result.get();
    }

    private static Req received() {
        State state = StubServer.state();
        synchronized (state) {
            // Read under the state's lock, like the other state reads in these tests.
            return state.lastRequest();
        }
    }
}
