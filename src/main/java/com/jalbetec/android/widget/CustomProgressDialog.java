/*
 * Inflates the progress layout through view binding and sets it as the content of a title-less
 * dialog. The message passed in goes through setMessageTv, the same method callers use to change
 * it while the dialog shows.
 */
package com.jalbetec.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.jalbetec.android.databinding.CustomProgressDialogBinding;

/**
 * 加载中对话框: 转圈加一行提示文字, 点外面不关闭.
 */
public class CustomProgressDialog extends Dialog {
    private final CustomProgressDialogBinding bind;

    public CustomProgressDialog(Context context, String message) {
        super(context);
        // requestWindowFeature has to come before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bind = CustomProgressDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(bind.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The layout draws its own box; the window around it stays clear.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        setMessageTv(message);
    }

    public void setMessageTv(String message) {
        bind.tvMessage.setText(message);
        // A null or empty message hides the text view entirely, so it takes no space in the
        // layout.
        bind.tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
