/*
 * Builds and shows a system alert with up to three buttons, mapping each button to its own fixed
 * which code before calling the shared listener.
 */
package com.jalbetec.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 系统样式的提示弹窗。按钮回调的 which：确定 -5，中间 -6，取消 -7。
 */
public class DialogUtil {
    /**
     * Listeners receive these codes, and the platform's own which argument passed into the button
     * callbacks is ignored.
     */
    private static final int WHICH_POSITIVE = -5;
    private static final int WHICH_NEUTRAL = -6;
    private static final int WHICH_NEGATIVE = -7;

    public interface DialogOnClickListener {
        void onDialogClick(DialogInterface dialog, int checkedPosition, int which);
    }

    /**
     * 创建并显示弹窗；按钮文字为 null 时不显示该按钮。
     */
    public static AlertDialog dialogMessage(Context context, String title, String msg, String positive,
                                            String neutral, String negative, DialogOnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg);
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                // checkedPosition is always -1 because this dialog has no list items, and a null
                // listener leaves the button only dismissing the dialog.
                if (listener != null) listener.onDialogClick(dialog, -1, WHICH_POSITIVE);
            });
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, (dialog, which) -> {
                if (listener != null) listener.onDialogClick(dialog, -1, WHICH_NEUTRAL);
            });
        }
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                if (listener != null) listener.onDialogClick(dialog, -1, WHICH_NEGATIVE);
            });
        }
        AlertDialog dialog = builder.create();
        // The dialog is shown before it is returned, so callers get a live dialog that they can
        // dismiss.
        dialog.show();
        return dialog;
    }
}
