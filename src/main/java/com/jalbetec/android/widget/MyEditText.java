/*
 * Overrides onSelectionChanged to move any selection that is not a cursor at the end back to the
 * end. The setSelection call brings this method back once more, which then finds the cursor at the
 * end and stops.
 */
package com.jalbetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码的隐藏输入框: 光标固定在末尾, 输入和删除总是作用于最后一位.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Called from the super constructor too, before getText() has anything.
        int length = getText() == null ? 0 : getText().length();
        // A range is collapsed too, even one ending at the end; e.g. length 4 with a selection of
        // 1 to 4 becomes a cursor at 4.
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }
}
