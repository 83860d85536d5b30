/*
 * Shows one penalty appeal, passed in as a ViolationAppealsBean extra, and links to the screens
 * for submitting an appeal, tracking it and viewing the related order. initView reads the bean
 * once and finishes at once if it is missing. It then maps penaltyType to a title and message, and
 * maps the numeric appealStatus to which of the appeal button row and the progress row are
 * visible. The appeal button gets a handler only when a deadline is present, and it opens the
 * submit screen only while TimeUtil.afterDate does not report the deadline as passed.
 */
package com.jalbetec.android.activity.my.appeals;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.order.OrderDetailActivity;
import com.jalbetec.android.beans.ViolationAppealsBean;
import com.jalbetec.android.databinding.ActivityAppealsDetailBinding;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;

public class AppealsDetailActivity extends BaseActivity<ActivityAppealsDetailBinding> {

    private ActivityAppealsDetailBinding bind;

    private Long waybillId;
    @Override
    protected ActivityAppealsDetailBinding onCreateViewBinding() {
        return ActivityAppealsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();

        initView();
    }

    private void initView() {
        // Without the bean there is nothing to show, so the screen closes before any view is
        // touched.
        ViolationAppealsBean violationAppealsBean = (ViolationAppealsBean) getIntent().getSerializableExtra("violationAppealsBean");
        Log.e("TAG", "initView: "+violationAppealsBean );
        if(violationAppealsBean == null){
            finish();
            return;
        }
        //1:到店超时 2:送达超时 3:到店超距 4:送达超距 5:违规取消
        String id = violationAppealsBean.getId();//申述id
        violationAppealsBean.getGenerateTime();//生成时间
        double penaltyAmount = violationAppealsBean.getPenaltyAmount();//扣款金额
        String pickAddress = violationAppealsBean.getPickAddress();//取货地址
        String serialNO = violationAppealsBean.getSerialNO();//订单编号
        int penaltyType = violationAppealsBean.getPenaltyType();//罚款类型
        String appealStatus = violationAppealsBean.getAppealStatus();//申述状态
        int deductPercent = violationAppealsBean.getDeductPercent();//百分比
        String lastAppealTime = violationAppealsBean.getLastAppealTime();//最后申述时间
        Long orderWayBillId = violationAppealsBean.getOrderWayBillId();//运单id
        // The amount is a double joined to the text as it is, so an amount of 5 shows as "5.0元".
        bind.appealsKkje.setText(penaltyAmount+"元");
        if(!TextUtils.isEmpty(pickAddress)){
            // Without a pick address the label keeps its layout text; otherwise the address and
            // serial number are joined by one space.
            bind.tvMerchantAddress.setText(pickAddress +" "+ serialNO);
        }
        // Types outside 1 to 5 leave the title and message from the layout. Each message embeds
        // deductPercent, so a value of 20 reads as a 20% cut of the delivery income.
        switch (penaltyType){
            case 1:
                bind.appealsTitle.setText("到店超时");
                bind.appealsMessage.setText("您接单后到店的时间超过规定时间，扣除本单"+deductPercent+"%的配送收入");
                break;
            case 2:
                bind.appealsTitle.setText("送达超时");
                bind.appealsMessage.setText("您送达货品的时间超过订单展示的要求送达时间，扣除本单"+deductPercent+"%的配送收入");
                break;
            case 3:
                bind.appealsTitle.setText("到店超距");
                bind.appealsMessage.setText("您上报到店的位置距离门店过远，扣除本单"+deductPercent+"%的配送收入");
                break;
            case 4:
                bind.appealsTitle.setText("送达超距");
                bind.appealsMessage.setText("您的妥投位置距离顾客过远，扣除本单"+deductPercent+"%的配送收入");
                break;
            case 5:
                bind.appealsTitle.setText("违规取消");
                // A cancellation penalty can be a fixed amount: with deductPercent 0 and
                // penaltyAmount 3.5 the message names "3.5元" instead of a percentage.
                if(deductPercent != 0){
                    bind.appealsMessage.setText("违规取消订单，扣除本单"+deductPercent+"%的配送收入");
                }else{
                    bind.appealsMessage.setText("违规取消订单，扣除"+penaltyAmount+"元");
                }
                break;
        }
        // appealStatus arrives as a string and must be numeric, or Integer.valueOf throws. Status
        // 1 (in review) and 4 (passed) hide the button and show the progress row in blue or green.
        // Status 3 (rejected) shows both, with the progress in red. Status 5 hides both, and 0
        // shows only the button. Status 2 and any other value keep the layout's visibility.
        int st = Integer.valueOf(appealStatus);
        switch (st){
            case 1:
                bind.llBtn.setVisibility(View.GONE);
                bind.llAppealProgress.setVisibility(View.VISIBLE);
                bind.tvAppealProgressStatus.setTextColor(getColor(R.color.tv_4E80ED));
                bind.tvAppealProgressMessage.setText("您的申诉正在审核中，请耐心等待。");
                bind.tvAppealProgressStatus.setText("申诉审核中");
                break;
            case 3:
                bind.llBtn.setVisibility(View.VISIBLE);
                bind.tvAppealProgressStatus.setText("申诉未通过");
                bind.tvAppealProgressStatus.setTextColor(getColor(R.color.tv_red_DD3700));
                bind.llAppealProgress.setVisibility(View.VISIBLE);
                bind.tvAppealProgressMessage.setText("您的申诉未审核通过。");
                break;
            case 4:
                bind.llBtn.setVisibility(View.GONE);
                bind.tvAppealProgressStatus.setText("申诉通过");
                bind.tvAppealProgressStatus.setTextColor(getColor(R.color.tv_green_29C146));
                bind.llAppealProgress.setVisibility(View.VISIBLE);
                bind.tvAppealProgressMessage.setText("您的申诉已审核通过。");
                break;
            case 5:
                bind.llBtn.setVisibility(View.GONE);
                bind.llAppealProgress.setVisibility(View.GONE);
                break;
            case 0:
                bind.llBtn.setVisibility(View.VISIBLE);
                bind.llAppealProgress.setVisibility(View.GONE);
                break;
        }
        //显示申诉截止时间并设置申诉按钮点击
        if(!TextUtils.isEmpty(lastAppealTime) && !TextUtils.equals(lastAppealTime,"null")){
            bind.appealsTime.setText(lastAppealTime);
            bind.btn.setOnClickListener(view -> {
                if(TimeUtil.afterDate(lastAppealTime)){
                    ToastUtil.showShort(this,"已过申诉时效");
                }else{
                    // The submit screen gets the appeal id, the waybill id, the deadline and the
                    // same address-plus-serial text built for the label above.
                    Intent intent = new Intent(this, AppealsSubmitActivity.class);
                    intent.putExtra("appealId",id);
                    intent.putExtra("waybillId", orderWayBillId);
                    intent.putExtra("lastAppealTime", lastAppealTime);
                    intent.putExtra("address", pickAddress + " " + serialNO);
                    startActivity(intent);
                }
            });
        }

        // Set whatever the row's visibility; it opens the progress screen for this appeal id.
        bind.llAppealProgress.setOnClickListener(view -> {
            Intent intent = new Intent(this, AppealsProgressActivity.class);
            intent.putExtra("appealId",id);
            startActivity(intent);
        });
        // The order row opens the order detail by waybill id, whatever the appeal status.
        bind.llAppealOrder.setOnClickListener(view -> {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("waybillId", orderWayBillId);
            startActivity(intent);
        });
    }

    @Override
    protected String getResourceIdTitle() {
        return "";
    }
}
