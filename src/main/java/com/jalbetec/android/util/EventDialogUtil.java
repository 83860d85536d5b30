/*
 * Shows a centered notice dialog filled from an EventPopDialogBean that touches outside it do not
 * close, and closes it on request. One Dialog instance is kept and reused across calls, while each
 * initDialog call inflates a new layout and replaces the dialog's content. The confirm button and
 * dismissDialog both close it, and exceptions in either path are caught and logged rather than
 * thrown.
 */
package com.jalbetec.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.jalbetec.android.R;
import com.jalbetec.android.adapter.EventDialogAdapter;
import com.jalbetec.android.beans.EventPopDialogBean;
import com.jalbetec.android.databinding.DialogEventNoticeBinding;

public class EventDialogUtil {


    /**
     * Created on the first initDialog call with that call's context and kept afterwards, so later
     * calls with another Activity still reuse it.
     */
    private Dialog eventDialog;

    public void initDialog(final Context context, EventPopDialogBean bean) {
        if(bean == null) return;
        try {
            if (eventDialog == null) {
                eventDialog = new Dialog(context, R.style.MyDialogQRBottom);
            }
            // The context is cast to Activity here and below, so it must be one; otherwise the
            // cast throws and the catch block logs it.
            DialogEventNoticeBinding inflate = DialogEventNoticeBinding.inflate(((Activity) context).getLayoutInflater());
            eventDialog.setContentView(inflate.getRoot());
            eventDialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = eventDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            initData(context, inflate, bean);
            // Skips showing when the Activity is finishing or destroyed, leaving the dialog filled
            // but hidden.
            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                eventDialog.show();
            }
            // The listener is attached after show(), but it is still in place before any click can
            // reach the button.
            inflate.btnSure.setOnClickListener(v -> {
                dismissDialog();
            });

        } catch (Exception e) {
            Log.e("TAG", "initDialog: " + e);
        }
    }

    private void initData(Context context, DialogEventNoticeBinding inflate, EventPopDialogBean bean) {
        inflate.tvEventTitle.setTypeface(null, Typeface.BOLD_ITALIC);
        inflate.tvEventTitle.setText(bean.getTitle()+" ");
        inflate.tvEventDate.setText(bean.getActivityTime());
        inflate.tvEventMethod.setText(bean.getRiderActivityWay());
        inflate.tvEventTipDetail.setText(bean.getPs());
        inflate.lvEventDetail.setAdapter(new EventDialogAdapter(context, bean.getActivityContent()));

    }

    public void dismissDialog() {
        try {
            if (eventDialog != null && eventDialog.isShowing()) {
                eventDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("TAG", "dismissDialog: " + e);
        }
    }

}
