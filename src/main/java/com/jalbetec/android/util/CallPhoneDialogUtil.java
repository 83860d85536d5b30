/*
 * Lets a rider dial a customer or store number from a bottom sheet, after getting CALL_PHONE
 * permission through XXPermissions. The main sheet hides the customer button when the list is
 * empty and the store button when the store number is blank. A single customer number is dialled
 * directly, while several open a second list sheet. Each customer number that is dialled is
 * reported to the server with the waybill id, but store numbers are not reported. ACTION_DIAL
 * opens the dialer with the number filled in instead of placing the call.
 */
package com.jalbetec.android.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.adapter.PhoneAdapter;
import com.jalbetec.android.databinding.DialogPhoneBinding;
import com.jalbetec.android.request.rider.RiderCallPhoneHistoryRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述：app拨打电话
 */
public class CallPhoneDialogUtil {

    /**
     * These are static, so each holds only the latest sheet of its kind and is shared by every
     * caller.
     */
    private static Dialog dialog, moreDialog;

    /**
     * When permission is already held, the sheet opens at once. Otherwise it opens only after the
     * request reports that all asked permissions were granted, and a toast asks for permission on
     * a partial grant or a denial.
     */
    public static void showCallPhone(Context context, List<String> cusPhones, String storePhone, String wayBillId) {
        if (XXPermissions.isGranted(context, Manifest.permission.CALL_PHONE)) {
            Log.e("TAG", "showCallPhone: " + cusPhones);
            showPhoneDialog(context, cusPhones, storePhone, wayBillId);
        } else {
            XXPermissions.with(context).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        showPhoneDialog(context, cusPhones, storePhone, wayBillId);
                    } else {
                        ToastUtil.showShort(context, "请给予权限，否则无法拨打电话");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // Runs the library's default denial handling before showing the toast.
                    OnPermissionCallback.super.onDenied(permissions, never);
                    ToastUtil.showShort(context, "请给予权限，否则无法拨打电话");
                }
            });
        }
    }

    //展示拨打电话弹窗
    private static void showPhoneDialog(Context context, List<String> cusPhones, String storePhone, String wayBillId) {
        // Builds a full-width, content-height sheet pinned to the bottom of the window that closes
        // when touched outside.
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        DialogPhoneBinding binding = DialogPhoneBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
        binding.btnCancel.setOnClickListener(view -> dialog.dismiss());

        // A null or empty list hides the customer button, so its click listener is never set.
        if (cusPhones == null || cusPhones.size() < 1) {
            binding.btnCus.setVisibility(View.GONE);
        } else {
            binding.btnCus.setOnClickListener(v -> {
                // With exactly one number, dials it if it passes the not-null check. With two or
                // more, passes the list to the second sheet.
                if (cusPhones.size() == 1) {
                    String cusPhone = cusPhones.get(0);
                    if (StringUtils.isNotNull(cusPhone)) {
                        updateCallPhoneHistory(context, wayBillId, cusPhone);
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + cusPhone));
                        context.startActivity(intent);
                    }
                } else {
                    showMorePhoneDialog(context, cusPhones, wayBillId);
                }
                // The main sheet closes in every branch, including when a single blank number is
                // skipped.
                dialog.dismiss();
            });
        }

        if (!StringUtils.isNotNull(storePhone)) {
            binding.btnStore.setVisibility(View.GONE);
        } else {
            // Store calls open the dialer but are not logged to the server.
            binding.btnStore.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + storePhone));
                context.startActivity(intent);
                dialog.dismiss();
            });
        }
    }

    private static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void dismissMoreDialog() {
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }

    //展示电话列表dialog
    public static void showMorePhoneDialog(Context context, List<String> cusPhones, String wayBillId) {
        // Returns unless the context is an Activity that is not finishing, because the dialog
        // needs an Activity window. A null or non-Activity context shows nothing.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        moreDialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = View.inflate(context, R.layout.dialog_more_phone, null);
        moreDialog.setContentView(view);

        moreDialog.setCanceledOnTouchOutside(true);
        Window window = moreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        ListView lvPhones = view.findViewById(R.id.lv_phone);

        tvCancel.setOnClickListener(v -> moreDialog.dismiss());
        // The rows come from PhoneAdapter over the same list, so a clicked position indexes
        // straight into cusPhones.
        PhoneAdapter phoneAdapter = new PhoneAdapter(context, cusPhones);
        lvPhones.setAdapter(phoneAdapter);

        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            moreDialog.show();
        }

        // Blank entries are skipped without dialling, but the sheet still closes.
        lvPhones.setOnItemClickListener((parent, view1, position, id) -> {
            String phone = cusPhones.get(position);
            if (StringUtils.isNotNull(phone)) {
                updateCallPhoneHistory(context, wayBillId, phone);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }
            moreDialog.dismiss();
        });
    }

    //上传拨打电话日志
    private static void updateCallPhoneHistory(Context context, String wayBillId, String cusPhone) {
        // Logs a dialled number for the waybill without waiting on the result. A non-zero code
        // shows the server msg, and network errors are ignored.
        RiderCallPhoneHistoryRequest request = new RiderCallPhoneHistoryRequest(wayBillId, cusPhone);
        request.request(context, new VolleyListenerInterface<JSONObject>(context) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "上传拨打电话日志: " + result);
                int code = result.optInt("code");
                if (code != 0) {
                    ToastUtil.showShort(context, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
            }
        });
    }

}
