package com.jalbetec.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalbetec.android.activity.home.SplashActivity;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the tests share: the stand-in server, a stored session, waiting for the app's answers. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in server with fresh seed data and points the app at it. The app also keeps
     * state in statics that outlive a test (its two preference stores, DWApplication.isInit): they
     * start afresh too, the stores bound to this test's application at once, before screens left
     * running by an earlier test bind them to theirs.
     */
    public static void startServer() throws Exception {
        for (String store : new String[] {"sharedPreferences", "singleSharedPreferences"}) {
            Field field = SharedPreferencesUtil.class.getDeclaredField(store);
            field.setAccessible(true);
            field.set(null, null);
        }
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.getString(context, "save_token", "NONE");
        SharedPreferencesUtil.getSingleInt(context, "agree_privacy_agreement", 1);
        DWApplication.isInit = false;
        System.setProperty("rider.server", StubServer.start());
    }

    /** Stores the session of a rider of the seed the way the login screens do, consent given. */
    public static void signIn(long riderId, long riderAccountId) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.putSingleInt(context, "agree_privacy_agreement", 0);
        SharedPreferencesUtil.putString(context, "save_token", StubServer.issueToken(riderId));
        SharedPreferencesUtil.putString(context, "save_id", String.valueOf(riderId));
        SharedPreferencesUtil.putString(context, "save_riderAccountId", String.valueOf(riderAccountId));
    }

    /**
     * Starts the app as Android does (SplashActivity) and follows the activities it starts until
     * one of the given type is up; returns it.
     */
    public static <T extends Activity> T startApp(Class<T> until) throws Exception {
        Activity activity = Launcher.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        while (!until.isInstance(activity) || activity.isFinishing()) {
            activity = follow(activity);
        }
        return until.cast(activity);
    }

    /** Launches the activity that the app starts next from this one. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = Launcher.nextStarted(from);
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return Launcher.launch(next);
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Launcher.idle(10);
        }
    }
}
