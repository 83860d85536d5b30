/*
 * Opens the slide settings from the settings screen and checks that its two switches start on.
 * Tapping them stores false under the keys the order screens read, and the two other order keys
 * are left untouched.
 */
package com.jalbetec.android.activity.my.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.jalbetec.android.R;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideSettingActivityTest {


    @Test
    public void switchesStartOnAndStoreWhatTheOrderScreensRead() throws Exception {
        SettingActivity settings = SettingActivityTest.openSettings(10001, 2001);
        SlideSettingActivity slide = SettingActivityTest.openRow(settings, R.id.btn_slide_setting, SlideSettingActivity.class);
        CompoundButton grab = slide.findViewById(R.id.sc_qiang);
        CompoundButton complete = slide.findViewById(R.id.sc_son);
        assertTrue(grab.isChecked());
        assertTrue(complete.isChecked());

        grab.performClick();
        complete.performClick();
        // Reading with default true means a missing key would also fail these checks; only a
        // stored false passes.
        assertFalse(SharedPreferencesUtil.getBoolean(slide, "save_qiang_order", true));
        assertFalse(SharedPreferencesUtil.getBoolean(slide, "save_com_order", true));
        // With default true these two pass whether the keys hold true or were never written, so
        // they only show that the taps did not store false there.
        assertTrue(SharedPreferencesUtil.getBoolean(slide, "save_arr_order", true));
        assertTrue(SharedPreferencesUtil.getBoolean(slide, "save_qu_order", true));
    }
}
