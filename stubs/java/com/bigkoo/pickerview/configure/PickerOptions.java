package com.bigkoo.pickerview.configure;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions: what the
 * builders collect for the picker views.
 */
public class PickerOptions {
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    /** 0: the plain default layout. */
    public int layoutRes;

    public int textSizeContent = 18;
    public boolean isCenterLabel;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int option1;
    public int itemsVisibleCount = 7;
    public boolean cancelable = true;
    public boolean isDialog;
    /**
     * Null here means no colour is set; the library keeps both of these as int fields with default
     * colours.
     */
    public Integer dividerColor;
    public Integer textColorCenter;

    public String textContentTitle;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;

    public Calendar date;
    /** Year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
}
