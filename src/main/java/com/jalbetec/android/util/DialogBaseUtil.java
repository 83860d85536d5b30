/*
 * Shows centered confirm dialogs for one context and keeps a single dialog for each instance. A
 * new dialog is refused while the last one is still showing or while the Activity is finishing.
 * showBaseDialog fills in the title, message and two buttons and passes clicks to a BtnOnclick.
 * The insurance, deposit and work-place helpers wrap it with fixed texts, open a screen on confirm
 * and then close. The agreement dialog uses its own layout but shares the same guard and dialog
 * slot.
 */
package com.jalbetec.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jalbetec.android.R;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;
import com.jalbetec.android.activity.my.insurance.InsuranceActivity;
import com.jalbetec.android.activity.my.wallet.bzj.BZJCActivity;
import com.jalbetec.android.databinding.DialogBaseBinding;
import com.jalbetec.android.databinding.DialogYunBaoBinding;

/**
 * 描述：通用弹窗
 */
public class DialogBaseUtil {

    /**
     * Used both to build dialogs and to start screens. When it is not an Activity, the finishing
     * checks are skipped.
     */
    private Context context;
    /**
     * The only dialog slot, so a second show call while one is visible returns without showing
     * anything.
     */
    private Dialog dialog;

    public DialogBaseUtil(Context context) {
        this.context = context;
    }

    /**
     * A blank message, negative text or positive text hides that view, while a blank title leaves
     * the title view untouched. The buttons do not close the dialog themselves; the callback has
     * to call dismissBaseDialog.
     */
    public void showBaseDialog(String title, String message, String navStr, String posStr, boolean cancelable, BtnOnclick onclick) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context, R.style.MyDialogQRBottom);
        DialogBaseBinding binding = DialogBaseBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        // cancelable controls only dismissal by touching outside, and the back key keeps the
        // Dialog default.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (StringUtils.isNotNull(title)) {
            binding.tvTitle.setText(title);
        }

        if (StringUtils.isNotNull(message)) {
            binding.tvMessage.setText(message);
        } else {
            binding.tvMessage.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(navStr)) {
            binding.btnCancel.setText(navStr);
        } else {
            binding.btnCancel.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNull(posStr)) {
            binding.btnSure.setText(posStr);
        } else {
            binding.btnSure.setVisibility(View.GONE);
        }
        dialog.show();

        binding.btnCancel.setOnClickListener(view -> {
            onclick.onNavBtn();
        });

        binding.btnSure.setOnClickListener(v -> {
            onclick.onPosBtn();
        });

    }

    /**
     * Skips dismissal once the Activity is finishing and does nothing when no dialog is showing,
     * so calling it twice has no extra effect.
     */
    public void dismissBaseDialog() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Callbacks for the negative (nav) and positive (pos) buttons.
     */
    public interface BtnOnclick {

        void onNavBtn();

        void onPosBtn();
    }

    //展示保险弹窗
    public void showInsuranceDialog(String title) {
        // The argument becomes the dialog message, not its title. Confirming opens the insurance
        // screen and closes the dialog.
        showBaseDialog("保险购买", title, "取消", "去确认", true, new BtnOnclick() {
            @Override
            public void onNavBtn() {
                dismissBaseDialog();
            }

            @Override
            public void onPosBtn() {
                Intent intent = new Intent(context, InsuranceActivity.class);
                context.startActivity(intent);
                dismissBaseDialog();
            }
        });
    }

    //展示保证金弹窗
    public void showBZJDialog(String message) {
        // Confirming opens BZJCActivity and then closes the dialog.
        showBaseDialog("保证金不足", message, "稍后再说", "去充值", true, new BtnOnclick() {
            @Override
            public void onNavBtn() {
                dismissBaseDialog();
            }

            @Override
            public void onPosBtn() {
                Intent intent = new Intent(context, BZJCActivity.class);
                context.startActivity(intent);
                dismissBaseDialog();
            }
        });
    }

    //展示定位与工作地址不一致弹窗
    public void showLocErrorDialog() {
        // Uses fixed texts only. Confirming opens WorkPlaceActivity with the extra kai set, then
        // closes the dialog.
        showBaseDialog("工作地点与定位城市不符", "无法查看附近的订单，请切换您的工作城市", "稍后再说", "去修改", true, new BtnOnclick() {
            @Override
            public void onNavBtn() {
                dismissBaseDialog();
            }

            @Override
            public void onPosBtn() {
                Intent intent = new Intent(context, WorkPlaceActivity.class);
                intent.putExtra("kai", "kai");
                context.startActivity(intent);
                dismissBaseDialog();
            }
        });
    }

    //展示签署自由职业者协议弹窗
    public void showYBDialog(String url) {
        // Uses the same guards as showBaseDialog, so it shares the busy check with the other
        // dialogs of this instance.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context, R.style.MyDialogQRBottom);
        DialogYunBaoBinding binding = DialogYunBaoBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.tvTitle.setText("签署自由职业者协议后可接单");
        binding.btnSure.setText("去签署");
        dialog.show();

        // The close icon dismisses the dialog directly, while the button goes through
        // dismissBaseDialog, which also checks the Activity state.
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());

        binding.btnSure.setOnClickListener(v -> {
            // Passes the url and a fixed title to WebActivity through its key constants.
            Intent intent1 = new Intent(context, WebActivity.class);
            intent1.putExtra(WebActivity.WEBURL, url);
            intent1.putExtra(WebActivity.WEBTITLE, "协议签署");
            context.startActivity(intent1);
            dismissBaseDialog();
        });
    }
}
