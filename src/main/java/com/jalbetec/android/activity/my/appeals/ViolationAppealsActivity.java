/*
 * Shows a paged, filterable list of penalty records, which the user can open to view or appeal.
 * Every filter change runs the same steps: set the matching field (currTime, currAppealType or the
 * checkbox state), reset currPage to 1, clear vaBeanList, notify the adapter, then call getVAList.
 * getVAList's response handler overwrites currPage and pages from the server and appends rows
 * through showVaList. Pull-to-refresh and load-more go through that same method, so the filter
 * fields and the page counter are state shared by every listener. The adapter holds the same list
 * object as vaBeanList, so changes to it appear after notifyDataSetChanged.
 */
package com.jalbetec.android.activity.my.appeals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.beans.ViolationAppealsBean;
import com.jalbetec.android.databinding.ActivityViolationAppealsBinding;
import com.jalbetec.android.databinding.DialogVpTypeBinding;
import com.jalbetec.android.request.appeal.AppealPageListRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.github.gzuliyujiang.calendarpicker.CalendarPicker;
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViolationAppealsActivity extends BaseActivity<ActivityViolationAppealsBinding> {
    private ActivityViolationAppealsBinding bind;
    private String TAG = "ViolationAppealsActivity";
    private ProgressDialogUtil progressDialogUtil;
    private CalendarPicker picker;
    private Date minDate;
    private Date maxDate;
    /**
     * The moment initView runs, in epoch milliseconds; initTimePick derives both picker range
     * bounds from it.
     */
    private long singleTimeInMillis;
    private String format = "yyyy-MM-dd";
    /**
     * Sent as a string with every request, so each page holds up to 20 records.
     */
    private String pageSize = "20";
    /**
     * One-based page number. Load-more advances it before requesting, the response overwrites it
     * with the server's currentPage, and a failed request rolls it back.
     */
    private int currPage = 1;
    /**
     * Empty means every type; otherwise one of the codes "1" to "5" chosen in showVpTypeDia.
     */
    private String currAppealType = "";
    /**
     * Not read from a field set elsewhere: getVAList rewrites it from the checkbox just before
     * each request, as "true" or "false".
     */
    private String currAppellate = "";
    /**
     * Empty means no date filter; otherwise a date in the yyyy-MM-dd form set by the picker.
     */
    private String currTime = "";
    private ViolationAppealsAdapter violationAppealsAdapter;
    private List<ViolationAppealsBean> vaBeanList;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so a
     * load-more before that computes 2 > 0 and stops with the toast.
     */
    private int pages = 0;

    @Override
    protected ActivityViolationAppealsBinding onCreateViewBinding() {
        return ActivityViolationAppealsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        // Both Date objects must exist before initView, because initTimePick only mutates them
        // with setTime and setYear.
        minDate = new Date();
        maxDate = new Date();

        progressDialogUtil = new ProgressDialogUtil();
        initView();
    }

    private void initView() {
        singleTimeInMillis = System.currentTimeMillis();
        /* 左边下拉框 */
        bind.llSpinner.setOnClickListener(v -> {
            showVpTypeDia();
        });
        getVAList(this.currTime, this.currAppealType, String.valueOf(this.currPage));
        /* 选择时间 */
        initTimePick();
        bind.llVAppeals.setOnClickListener(v -> {
            picker.show();
        });
        /* 展示列表 */
        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        /* 下拉刷新 */
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        /* 下拉刷新 */
        bind.sr.setOnRefreshListener(refreshLayout -> {
            // A refresh reloads from page 1. The list is emptied first because showVaList only
            // appends.
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            currPage = 1;
            getVAList(currTime, currAppealType, String.valueOf(1));
        });
        /* 上拉加载 */
        bind.sr.setOnLoadMoreListener(refreshLayout -> {
            // The counter is advanced before the bounds check. For example, with pages = 3 and
            // currPage = 3 it becomes 4, which exceeds 3, so no request is sent and the footer is
            // closed.
            currPage = currPage + 1;
            if (currPage > pages) {
                ToastUtil.showShort(this, "暂无更多数据");
                // Without this call the load-more footer would stay in its loading state, since no
                // response will arrive to close it.
                bind.sr.finishLoadMore();
                return;
            } else {
                getVAList(currTime, currAppealType, String.valueOf(currPage));
            }
        });
        vaBeanList = new ArrayList<>();
        violationAppealsAdapter = new ViolationAppealsAdapter(vaBeanList);
        bind.rv.setAdapter(violationAppealsAdapter);
        /* 是否申诉过的ck */
        bind.CheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            currPage = 1;
            getVAList(currTime, currAppealType, String.valueOf(1));
        });
    }

    /**
     * 列表
     */
    private void getVAList(String time, String appealType, String currPage) {
        // The parameter currPage shadows the field; the response handlers reach the field through
        // ViolationAppealsActivity.this.
        progressDialogUtil.showProcess(this, "正在加载", false);
        // The checkbox state is captured per request, so refreshes and load-more pages keep
        // whatever filter is showing when they fire.
        currAppellate = String.valueOf(bind.CheckBox.isChecked());
        AppealPageListRequest appealPageListRequest = new AppealPageListRequest(
                time, appealType, this.currAppellate, currPage, pageSize
        );
        appealPageListRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                progressDialogUtil.dismissProcess();
                Log.e(TAG, "扣罚列表: " + result);
                // Both indicators are finished on every response, because this one method serves
                // refresh, load-more and filter reloads without knowing which started it.
                bind.sr.finishLoadMore();
                bind.sr.finishRefresh();
                int code = result.optInt("code");
                if (code == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        // The server's page number replaces the local counter, so a later
                        // load-more continues from what was actually returned.
                        ViolationAppealsActivity.this.currPage = data.optInt("currentPage");
                        pages = data.optInt("pages");
                        JSONArray records = data.optJSONArray("records");
                        // Only a code of 0 with a data object appends rows. A non-zero code shows
                        // the server's msg and leaves the list unchanged.
                        showVaList(records);
                    }

                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(ViolationAppealsActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                progressDialogUtil.dismissProcess();
                // The page counter rolls back to one before the page that failed, so the next
                // load-more requests it again. For example, a failed request for "3" sets the
                // field to 2, and the next load-more asks for 3. A failed page 1 sets it to 0.
                ViolationAppealsActivity.this.currPage = Integer.parseInt(currPage) - 1;
                bind.sr.finishLoadMore();
                bind.sr.finishRefresh();
            }

        });
    }

    /**
     * Appends each record as a bean and never clears. Callers that start over from page 1 must
     * clear vaBeanList first. A null or empty array still notifies, so a list cleared just before
     * is redrawn empty.
     */
    private void showVaList(JSONArray records) {
        if (records != null && records.length() != 0) {
            for (int i = 0; i < records.length(); i++) {
                JSONObject jo = records.optJSONObject(i);
                ViolationAppealsBean vb = new ViolationAppealsBean(jo);
                vaBeanList.add(vb);
            }
            violationAppealsAdapter.notifyDataSetChanged();
        } else {
            violationAppealsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 适配器
     */
    class ViolationAppealsAdapter extends RecyclerView.Adapter<ViolationAppealsAdapter.ViolationAppealHolder> {
        private List<ViolationAppealsBean> vaList;

        public ViolationAppealsAdapter(List<ViolationAppealsBean> vaList) {
            this.vaList = vaList;
        }

        @NonNull
        @Override
        public ViolationAppealHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_vio_appeals, parent, false);
            return new ViolationAppealHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViolationAppealHolder holder, int position) {
            ViolationAppealsBean vaBean = vaList.get(position);
            vaBean.getId();
            String generateTime = vaBean.getGenerateTime();
            double penaltyAmount = vaBean.getPenaltyAmount();
            String pickAddress = vaBean.getPickAddress();
            String serialNO = vaBean.getSerialNO();
            int penaltyType = vaBean.getPenaltyType();
            String appealStatus = vaBean.getAppealStatus();
            vaBean.getDeductPercent();
            vaBean.getLastAppealTime();
            //违规时间，金额，违规类型，地址+单号
            if (StringUtils.isNotNull(generateTime)) {
                holder.appealTime.setText(TimeUtil.formatTime(generateTime));
            } else {
                holder.appealTime.setText("");
            }
            // The double is concatenated as is, so an amount of 5 shows as "5.0" inside the label.
            holder.appealMoney.setText("（扣款" + penaltyAmount + "元）");
            if (!TextUtils.isEmpty(pickAddress)) {
                // The serial number is shown after the address, separated by a space, and only
                // when the address is non-empty; otherwise the line is blanked.
                holder.orderAddress.setText(pickAddress + " " + serialNO);
            } else {
                holder.orderAddress.setText("");
            }
            //1:到店超时，2：送达超时，3:到店超距，4：送达超距,5:违规取消
            //    到店超时、到店超距、送达超时、送达超距、违规取消
            switch (penaltyType) {
                case 1: {
                    holder.appealType.setText("到店超时");
                    break;
                }
                case 2: {
                    holder.appealType.setText("送达超时");
                    break;
                }
                case 3: {
                    holder.appealType.setText("到店超距");
                    break;
                }
                case 4: {
                    holder.appealType.setText("送达超距");
                    break;
                }
                case 5: {
                    holder.appealType.setText("违规取消");
                    break;
                }
            }
            // Integer.valueOf parses the status string, so a null or non-numeric value throws
            // NumberFormatException during binding.
            switch (Integer.valueOf(appealStatus)) {
                //0未申诉,1申诉审核中,3申诉未通过，4申诉通过，5已过申述时效
                case 0: {
                    holder.appealStatus.setText("未申诉");
                    // Holders are recycled, and only status 4 sets strike-through. Every other
                    // case clears the strike-through flag so a reused row does not keep the
                    // strike-through.
                    holder.appealMoney.getPaint().setFlags(holder.appealMoney.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.appealStatus.setTextColor(getColor(R.color.tv_F68E66));
                    // The appeal button is visible only for status 0; every other handled status
                    // hides it.
                    holder.btn.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    holder.appealStatus.setText("申诉审核中");
                    holder.appealMoney.getPaint().setFlags(holder.appealMoney.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.appealStatus.setTextColor(getColor(R.color.tv_4E80ED));
                    holder.btn.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    holder.appealStatus.setText("申诉未通过");
                    holder.appealMoney.getPaint().setFlags(holder.appealMoney.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.appealStatus.setTextColor(getColor(R.color.tv_red_DD3700));
                    holder.btn.setVisibility(View.GONE);
                    break;
                }
                case 4: {
                    holder.appealStatus.setText("申诉通过");
                    holder.appealStatus.setTextColor(getColor(R.color.tv_green_29C146));
                    // Only an approved appeal strikes through the penalty amount; the other cases
                    // clear the flag with the bitwise AND of its complement.
                    holder.appealMoney.getPaint().setFlags(holder.appealMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.btn.setVisibility(View.GONE);
                    break;
                }
                case 5: {
                    holder.appealStatus.setText("已过申诉时效");
                    holder.appealMoney.getPaint().setFlags(holder.appealMoney.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.appealStatus.setTextColor(getColor(R.color.tv_CDC8C8));
                    holder.btn.setVisibility(View.GONE);
                    break;
                }
            }
            // The card and the button both open AppealsDetailActivity with the whole bean as an
            // extra, so the bean class must be Serializable or Parcelable for putExtra to accept
            // it.
            holder.cv.setOnClickListener(v -> {
                // 申诉详情
                Intent intent = new Intent(ViolationAppealsActivity.this, AppealsDetailActivity.class);
                intent.putExtra("violationAppealsBean", vaBean);
                startActivity(intent);
            });
            holder.btn.setOnClickListener(v -> {
                // 提交申诉
                Intent intent = new Intent(ViolationAppealsActivity.this, AppealsDetailActivity.class);
                intent.putExtra("violationAppealsBean", vaBean);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return vaList.size();
        }

        class ViolationAppealHolder extends RecyclerView.ViewHolder {
            /**
             * The views are looked up once per holder, so binding does not repeat the findViewById
             * calls.
             */
            private final TextView appealTime, appealType, appealMoney, appealStatus, orderAddress, btn;
            private final CardView cv;

            public ViolationAppealHolder(@NonNull View itemView) {
                super(itemView);
                appealTime = itemView.findViewById(R.id.tv_appeal_time);
                appealType = itemView.findViewById(R.id.tv_appeal_type);
                appealMoney = itemView.findViewById(R.id.tv_appeal_money);
                appealStatus = itemView.findViewById(R.id.tv_appeal_status);
                orderAddress = itemView.findViewById(R.id.tv_order_address);
                btn = itemView.findViewById(R.id.btn_appeal);
                cv = itemView.findViewById(R.id.cv_appeal_content);
            }
        }
    }


    /**
     * 初始化条件选择时间
     */
    private void initTimePick() {
        picker = new CalendarPicker(this);
        picker.setColorScheme(new ColorScheme()
                .daySelectBackgroundColor(getResources().getColor(R.color.tv_4E80ED, null))
                .dayStressTextColor(getResources().getColor(R.color.tv_333333, null))
        );
        // The range runs from the same moment five years ago up to now. Date.getYear counts years
        // from 1900, so subtracting 5 and setting it back shifts the year only.
        maxDate.setTime(singleTimeInMillis);
        minDate.setTime(singleTimeInMillis);
        minDate.setYear(minDate.getYear() - 5);
        // Today is preselected, and dates after today cannot be picked.
        picker.setSelectedDate(maxDate);
        picker.setRangeDate(minDate, this.maxDate);
        // A view inside the picker's own layout clears the date filter, sets the label to the
        // all-dates text and reloads from page 1.
        picker.findViewById(R.id.tv_all_time).setOnClickListener(v -> {
            picker.dismiss();
            bind.tvVAppeals.setText("全部日期");
            currTime = "";
            currPage = 1;
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            getVAList(this.currTime, this.currAppealType, String.valueOf(currPage));
        });
        picker.setOnSingleDatePickListener(date -> {
            // The chosen day is formatted as a four-digit year, then a two-digit month and day,
            // joined by hyphens. The same string is both shown and sent as the time filter.
            String currentDate = dateToString(date, format);
            bind.tvVAppeals.setText(currentDate);
            currTime = currentDate;
            currPage = 1;
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            getVAList(this.currTime, this.currAppealType, String.valueOf(currPage));
        });
    }

    /**
     * Builds a new SimpleDateFormat on each call with the default locale and time zone, so no
     * formatter instance is shared.
     */
    public static String dateToString(Date data, String format) {
        return new SimpleDateFormat(format).format(data);
    }

    /**
     * 点击后弹出，选择违规项
     */
    private void showVpTypeDia() {
        // A new dialog and binding are created on every tap, so the listeners below capture this
        // dialog instance.
        Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        DialogVpTypeBinding dialogBinding = DialogVpTypeBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The dialog window is anchored to the bottom and stretched to full width, with its height
        // fitted to the content.
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialogBinding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Each option button does the same steps with a different code: "" for all, and "1" to "5"
        // for single types. It sets the code, resets paging, clears the list, reloads, copies the
        // button's text into the sp label and closes the dialog.
        dialogBinding.btnTypeAll.setOnClickListener(v -> {
            currAppealType = "";
            currPage = 1;
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            getVAList(this.currTime, this.currAppealType, String.valueOf(currPage));
            bind.sp.setText(dialogBinding.btnTypeAll.getText());
            dialog.dismiss();
        });
        dialogBinding.btnTypeOverCom.setOnClickListener(v -> {
            currAppealType = "2";
            currPage = 1;
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            getVAList(this.currTime, this.currAppealType, String.valueOf(currPage));
            bind.sp.setText(dialogBinding.btnTypeOverCom.getText());
            dialog.dismiss();
        });
        dialogBinding.btnTypeOverArr.setOnClickListener(v -> {
            currAppealType = "1";
            currPage = 1;
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            getVAList(this.currTime, this.currAppealType, String.valueOf(currPage));
            bind.sp.setText(dialogBinding.btnTypeOverArr.getText());
            dialog.dismiss();
        });
        dialogBinding.btnTpueArrKm.setOnClickListener(v -> {
            currAppealType = "3";
            currPage = 1;
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            getVAList(this.currTime, this.currAppealType, String.valueOf(currPage));
            bind.sp.setText(dialogBinding.btnTpueArrKm.getText());
            dialog.dismiss();
        });
        dialogBinding.btnTypeComKm.setOnClickListener(v -> {
            currAppealType = "4";
            currPage = 1;
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            getVAList(this.currTime, this.currAppealType, String.valueOf(currPage));
            bind.sp.setText(dialogBinding.btnTypeComKm.getText());
            dialog.dismiss();
        });
        dialogBinding.btnTypeCancel.setOnClickListener(v -> {
            currAppealType = "5";
            currPage = 1;
            vaBeanList.clear();
            violationAppealsAdapter.notifyDataSetChanged();
            getVAList(this.currTime, this.currAppealType, String.valueOf(currPage));
            bind.sp.setText(dialogBinding.btnTypeCancel.getText());
            dialog.dismiss();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that an unfinished request may have left open, so it is not
        // shown against a destroyed activity.
        progressDialogUtil.dismissProcess();
    }

    @Override
    protected String getResourceIdTitle() {
        return "违规扣罚";
    }

}
