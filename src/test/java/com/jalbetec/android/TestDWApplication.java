package com.jalbetec.android;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's own DWApplication, as the tests' host runs it (robolectric.properties names it): it
 * keeps the activities it has that are not destroyed, and when the host ends a test's application
 * they and the location service end with it, as with a process that Android ends, so that their
 * timers (plain Java timer threads) don't post into the next test.
 */
public class TestDWApplication extends DWApplication {
    final List<Activity> running = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // FileProvider keeps the roots of the first app's data folders (robolectric#8773); each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                running.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                running.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    @Override
    public void onTerminate() {
        OnDuty.leave();
        super.onTerminate();
    }
}
