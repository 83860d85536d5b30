/*
 * Shows the user's insurance policies for one chosen month in a pull-to-refresh list, loaded from
 * the server with a year-month string. onCreate first sets the month to the current one in
 * initTime, then initView wires the list and refresh header and sends the first initList. initList
 * empties listBeanList, sends PolicyDetailListRequest and fills that same list on success;
 * InsureAdapter holds it by reference, so the rows are whatever the list holds. Picking a month in
 * the picker stores it and reloads. Tapping a policy's phone number opens the dialer after a
 * CALL_PHONE check.
 */
package com.jalbetec.android.activity.my.insurance;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.beans.InsureListBean;
import com.jalbetec.android.databinding.ActivityInsuranceMyBinding;
import com.jalbetec.android.databinding.ItemInsuranceMyBinding;
import com.jalbetec.android.request.insurance.PolicyDetailListRequest;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InsuranceMyActivity extends BaseActivity<ActivityInsuranceMyBinding> {
    /**
     * Selected month as a Calendar; it opens the picker at that month and is updated when the user
     * picks a new one.
     */
    private Calendar currentTime;
    /**
     * Formats a date as a four-digit year, a dash and a two-digit month; the same string is the
     * request parameter and the button label.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
    /**
     * Month sent with every list request; initTime sets it before initView, so the first request
     * already has a value.
     */
    private String currStrTime;
    private TimePickerView pvCustomTime;
    private InsureAdapter insureAdapter;
    /**
     * Shared by reference with InsureAdapter; changing it and then calling notifyDataSetChanged is
     * how the list view updates.
     */
    private List<InsureListBean> listBeanList;
    private String TAG = "InsuranceMyActivity";
    private ActivityInsuranceMyBinding bind;
    /**
     * Bumped by each initList call; a response whose captured number no longer matches is dropped,
     * so a slow reply for an earlier month cannot add its rows after a newer request has cleared
     * the list.
     */
    private int requestSeq;

    @Override
    protected ActivityInsuranceMyBinding onCreateViewBinding() {
        return ActivityInsuranceMyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        // Must run before initView, because initView calls initList, which reads currStrTime.
        initTime();
        initView();
    }

    private void initView() {
        bind.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh reloads the currently selected month.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            initList();
        });
        listBeanList = new ArrayList<>();
        insureAdapter = new InsureAdapter(listBeanList);
        bind.rv.setAdapter(insureAdapter);
        initList();
    }

    /**
     * 查询投保记录
     */
    private void initList() {
        // Emptying the list before the request keeps the previous month's rows from showing while
        // the new reply is pending.
        listBeanList.clear();
        insureAdapter.notifyDataSetChanged();
        // Capture this request's number so the callback can tell whether a newer request has
        // started since.
        final int seq = ++requestSeq;
        new PolicyDetailListRequest(currStrTime).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                // A stale reply leaves the refresh indicator alone; the newest request's callback
                // is the one that stops it.
                if (seq != requestSeq) {
                    return null;
                }
                bind.sr.finishRefresh();
                Log.e(TAG, "保单记录: " + jsonObject);
                // A code of 0 means success; optInt also yields 0 when "code" is absent, so a
                // reply without it takes this branch.
                if (jsonObject.optInt("code") == 0) {
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    showPolicyInsureList(jsonArray);
                } else {
                    ToastUtil.showShort(InsuranceMyActivity.this, jsonObject.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError volleyError) {
                // On failure only the refresh indicator stops; the list stays empty because it was
                // cleared before the request.
                bind.sr.finishRefresh();
            }
        });
    }

    /**
     * Appends one InsureListBean per array element to the already cleared list; a null or empty
     * array leaves the list empty and shows a "no records" toast instead.
     */
    private void showPolicyInsureList(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            insureAdapter.notifyDataSetChanged();
            ToastUtil.showShort(this, "暂无投保记录");
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            InsureListBean insureListBean = new InsureListBean(jsonObject);
            listBeanList.add(insureListBean);
            // Notifies after each append, so the view refreshes once per added row.
            insureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the current month on the button and, on each tap of the date area, builds a new picker
     * bound to the current selection.
     */
    private void initTime() {
        currentTime = Calendar.getInstance();
        currStrTime = formatter.format(currentTime.getTime());
        getBind().btnSelectDate.setText(currStrTime);
        getBind().llSelectTime.setOnClickListener(view -> {
            // On selection the chosen date is written to both currentTime and currStrTime, the
            // label is updated and the list is reloaded for that month.
            pvCustomTime = new TimePickerBuilder(this, (date, v) -> {// 选中事件回调
                //选择日期后，需要按照时间来进行查询
                listBeanList.clear();
                insureAdapter.notifyDataSetChanged();
                currentTime.setTime(date);
                currStrTime = formatter.format(date);
                getBind().btnSelectDate.setText(currStrTime);
                initList();
            }).setLayoutRes(R.layout.time_picker, v -> {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                TextView tvMiddle = v.findViewById(R.id.tv_middle);
                tvMiddle.setVisibility(View.INVISIBLE);
                TextView tvTitle = v.findViewById(R.id.iv_title);
                tvTitle.setText("请选择");
                tvSubmit.setOnClickListener(v1 -> {
                    // pvCustomTime is assigned by build() before show(), so it is set by the time
                    // either button can be clicked.
                    pvCustomTime.returnData();
                    pvCustomTime.dismiss();
                });
                ivCancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
            }).setDate(currentTime)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .isCenterLabel(false)
                    .setTitleBgColor(Color.WHITE)
                    .setLabel("年", "月", "", "", "", "")
                    .build();

            pvCustomTime.show(); //弹出自定义时间选择器
        });
    }

    @Override
    protected String getResourceIdTitle() {
        return "我的保单";
    }


    /**
     * Inner class so its click handlers can request permissions and start the dialer through the
     * enclosing activity.
     */
    class InsureAdapter extends RecyclerView.Adapter<InsureAdapter.InsureHolder> {

        private List<InsureListBean> listBeans;

        public InsureAdapter(List<InsureListBean> listBeans) {
            this.listBeans = listBeans;
        }

        @Override
        public InsureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemInsuranceMyBinding inflate = ItemInsuranceMyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new InsureHolder(inflate);
        }

        @Override
        public void onBindViewHolder(InsureHolder holder, int position) {
            InsureListBean insureListBean = listBeans.get(position);
            String insureDate = insureListBean.getInsureDate();
            String policyCompanyName = insureListBean.getPolicyCompanyName();
            String policyNo = insureListBean.getPolicyNo();
            String policyCompanyPhoneNo = insureListBean.getPolicyCompanyPhoneNo();
            // The literal text "null" is treated like an empty date; a date that TimeUtil.parseYmd
            // rejects blanks the field through the catch.
            if (!TextUtils.isEmpty(insureDate) && !TextUtils.equals(insureDate, "null")) {
                Date parse;
                try {
                    parse = TimeUtil.parseYmd(insureDate);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(parse);
                    // Calendar.MONTH counts from 0, so month index 2 with day 5 is shown as
                    // "3月5日保单".
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    // 设置时间
                    holder.tvInsuranceDaily.setText(month + "月" + day + "日保单");
                } catch (Exception e) {
                    holder.tvInsuranceDaily.setText("");
                }
            } else {
                holder.tvInsuranceDaily.setText("");
            }
            // Each field is set in both branches because holders are recycled; skipping the else
            // would leave the previous row's text visible.
            if (!TextUtils.isEmpty(policyCompanyName)) {
                holder.tvPolicyFirm.setText(policyCompanyName);
            } else {
                holder.tvPolicyFirm.setText("");
            }
            if (!TextUtils.isEmpty(policyNo)) {
                holder.tvInsuranceNo.setText(policyNo);
            } else {
                holder.tvInsuranceNo.setText("");
            }
            if (!TextUtils.isEmpty(policyCompanyPhoneNo)) {
                holder.tvPolicyPhone.setText(policyCompanyPhoneNo);
                // The icon forwards its tap to the phone text's handler, so both use the same
                // permission check and number.
                holder.ivInsurePhone.setOnClickListener(v -> holder.tvPolicyPhone.performClick());
                holder.tvPolicyPhone.setOnClickListener(view -> {
                    // With CALL_PHONE already granted the dialer opens at once; otherwise the
                    // permission is requested and the dialer opens only if it is granted.
                    if (XXPermissions.isGranted(InsuranceMyActivity.this, Manifest.permission.CALL_PHONE)) {
                        //已授权，可以直接使用
                        callInsurePhone(policyCompanyPhoneNo);
                    } else {
                        XXPermissions.with(InsuranceMyActivity.this)
                                .permission(Manifest.permission.CALL_PHONE)
                                .request(new OnPermissionCallback() {

                                             @Override
                                             public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                                 // allGranted false means part of the request was
                                                 // refused, so the user is asked to grant the
                                                 // permission instead.
                                                 if (allGranted) {
                                                     callInsurePhone(policyCompanyPhoneNo);
                                                     return;
                                                 }
                                                 ToastUtil.showShort(InsuranceMyActivity.this, "请给予权限，否则无法拨打电话");
                                             }

                                             @Override
                                             public void onDenied(List<String> permissions, boolean never) {
                                                 OnPermissionCallback.super.onDenied(permissions, never);
                                                 ToastUtil.showShort(InsuranceMyActivity.this, "请给予权限，否则无法拨打电话");
                                             }
                                         }
                                );
                    }
                });
            } else {
                holder.tvPolicyPhone.setText("");
                // Listeners are removed so a recycled holder cannot dial the number of the row it
                // showed before.
                holder.ivInsurePhone.setOnClickListener(null);
                holder.tvPolicyPhone.setOnClickListener(null);
            }
        }

        /**
         * Opens the system dialer with "tel:" plus the number filled in; ACTION_DIAL does not
         * place the call, the user still has to confirm it.
         */
        private void callInsurePhone(String policyCompanyPhoneNo) {
            //  跳转到拨号界面，同时传递电话号码
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + policyCompanyPhoneNo));
            startActivity(dialIntent);
        }

        @Override
        public int getItemCount() {
            return listBeans.size();
        }

        /**
         * Caches the row binding's views so onBindViewHolder reads fields instead of going through
         * the binding each time.
         */
        public class InsureHolder extends RecyclerView.ViewHolder {
            private final TextView tvInsuranceDaily;
            private final TextView tvInsuranceNo;
            private final TextView tvPolicyFirm;
            private final TextView tvPolicyPhone;
            private final ImageView ivInsurePhone;

            public InsureHolder(ItemInsuranceMyBinding binding) {
                super(binding.getRoot());
                tvInsuranceDaily = binding.tvInsuranceDaily;
                tvInsuranceNo = binding.tvInsuranceNo;
                tvPolicyFirm = binding.tvPolicyFirm;
                tvPolicyPhone = binding.tvPolicyPhone;
                ivInsurePhone = binding.ivInsurePhone;
            }
        }
    }
}
