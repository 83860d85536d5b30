package com.jalbetec.android;

/**
 * The app's own DWApplication, as the tests' host runs it (robolectric.properties names it): when
 * the host ends a test's application, the screens and the location service the test left running
 * end with it, as with a process that Android ends, so that their timers (plain Java timer
 * threads) don't post into the next test.
 */
public class TestDWApplication extends DWApplication {
    @Override
    public void onTerminate() {
        OnDuty.leave();
        super.onTerminate();
    }
}
