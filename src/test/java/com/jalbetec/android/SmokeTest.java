package com.jalbetec.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The R classes and the resource table that aapt makes agree under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resourcesComeFromAapt() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.jalbetec.android:string/app_name",
                context.getResources().getResourceName(R.string.app_name));
        assertEquals("Collapse",
                context.getString(androidx.appcompat.R.string.abc_toolbar_collapse_description));
    }
}
