/*
 * Shows one submitted exception record as a read-only version of the report screen, reusing the
 * same layout binding. onCreate hides the submit controls, disables the inputs and reads the "id"
 * extra, then asks the server for the record's details. The response becomes an
 * OrderQueLogsDetailBean. initData copies its fields and picks the title, and initViewLogs fills
 * the views from those fields. Location rows appear only for types 2 and 7. Types 1, 6 and 10 show
 * a report-to-station-leader button while the record is not yet reported. Tapping a photo opens it
 * in a PhotoDialog, with a one-second guard against repeated taps.
 */
package com.jalbetec.android.activity.order.orderque;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.adapter.ImageGridViewGlideAdapter;
import com.jalbetec.android.beans.OrderQueLogsDetailBean;
import com.jalbetec.android.databinding.ActivityReportExceptionBinding;
import com.jalbetec.android.request.order.reportException.ReportLeadershipRequest;
import com.jalbetec.android.request.order.reportException.ReportingRecordDetailRequest;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.MyGridView;
import com.jalbetec.android.widget.PhotoDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Uses ActivityReportExceptionBinding, the same layout as the report screen, and hides or disables
 * its editing parts.
 */
public class ReportExceptionLogsActivity extends BaseActivity<ActivityReportExceptionBinding> {

    private ActivityReportExceptionBinding bind;
    private Integer orderIsReport;
    private String newTakeAddress;
    private String newReceiverAddress;
    private String newTakeAddressDetail;
    private String newReceiverAddressDetail;
    private ArrayList<String> imgList;
    private ImageGridViewGlideAdapter simpleAdapter;
    private MyGridView gridView;
    private String title;
    private long id;
    private String queMessage;
    private String locDetail;
    private String TAG = ReportExceptionLogsActivity.class.getSimpleName();

    /**
     * Times in milliseconds used to ignore photo taps less than one second apart.
     */
    long currentClickTime = 0;
    long lastClickTime = 0;

    @Override
    protected ActivityReportExceptionBinding onCreateViewBinding() {
        return ActivityReportExceptionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        // Hides the submit button row, the check result list and both address buttons, since this
        // screen only displays a record.
        bind.llBtnReport.setVisibility(View.GONE);
        bind.lv.setVisibility(View.GONE);
        bind.btnLocReset.setVisibility(View.GONE);
        bind.btnLocChoose.setVisibility(View.GONE);
        bind.etQueLoc.setHint("");
        bind.etQueDetail.setHint("");

        //详情不可编辑，但可以显示内容
        bind.etQueDetail.setEnabled(false);
        bind.etQueLoc.setEnabled(false);
        bind.llQueLoc.setEnabled(false);
        bind.tvQueLoc.setText("");

        gridView = bind.gridView1;

        String idde = getIntent().getStringExtra("id");
        // Skips the request when the id is missing, empty or the literal text "null", leaving the
        // screen with its blank layout.
        if (!TextUtils.isEmpty(idde) && !TextUtils.equals(idde, "null")) {
            id = Long.valueOf(idde);
            getReExcDetail(id);
        }

    }

    /**
     * 获取异常详情
     */
    private void getReExcDetail(long id) {
        ReportingRecordDetailRequest request = new ReportingRecordDetailRequest(id);
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {

                Log.e(TAG, "异常详情: " + jsonObject);
                // Code 0 with a data object fills the screen; any other code shows the server
                // message.
                if(jsonObject.optInt("code") == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        OrderQueLogsDetailBean orderQueLogsDetailBean = new OrderQueLogsDetailBean(data);
                        initData(orderQueLogsDetailBean);
                    }
                } else {
                    ToastUtil.showShort(ReportExceptionLogsActivity.this, jsonObject.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError volleyError) {

            }
        });
    }

    private void initData(OrderQueLogsDetailBean orderQueLogsDetailBean) {
        if (orderQueLogsDetailBean != null) {
            Integer exceptionType = orderQueLogsDetailBean.getExceptionType();
            // Maps type codes 1–10 to the same titles as the report screen. Any other code leaves
            // title null, so initViewLogs skips the location and button sections.
            switch (exceptionType) {
                case 1:
                    title = "联系不上商家，暂停取件";
                    break;
                case 2:
                    title = "商家定位错误";
                    break;
                case 3:
                    title = "商家出餐慢";
                    break;
                case 4:
                    title = "配送途中故障无法配送";
                    break;
                case 5:
                    title = "货品丢失或损坏";
                    break;
                case 6:
                    title = "联系不上顾客，暂停妥投";
                    break;
                case 7:
                    title = "顾客定位错误";
                    break;
                case 8:
                    title = "顾客位置无法进入";
                    break;
                case 9:
                    title = "其他";
                    break;
                case 10:
                    title = "顾客拒收";
                    break;


            }

            // Copies the URLs into an ArrayList because showImg passes the list through
            // putStringArrayList.
            imgList = new ArrayList<>();
            String[] imgUrlList = orderQueLogsDetailBean.getImgUrlList();
            if (imgUrlList != null && imgUrlList.length > 0) {
                for (int i = 0; i < imgUrlList.length; i++) {
                    imgList.add(imgUrlList[i]);
                }
            }

            queMessage = orderQueLogsDetailBean.getExceptionDesc();
            orderIsReport = orderQueLogsDetailBean.getOrderIsReport();
            newTakeAddress = orderQueLogsDetailBean.getNewTakeAddress();
            newTakeAddressDetail = orderQueLogsDetailBean.getNewTakeAddressDetail();
            newReceiverAddress = orderQueLogsDetailBean.getNewReceiverAddress();
            newReceiverAddressDetail = orderQueLogsDetailBean.getNewReceiverAddressDetail();

            // Views are filled only after every field above has been set, since initViewLogs reads
            // them.
            initViewLogs(exceptionType);

        }


    }

    private void initViewLogs(int queNo) {
        bind.tvQueTitle.setText(title);
        bind.etQueDetail.setText(queMessage);


        // With no title, only the photo grid below is set up.
        if (!TextUtils.isEmpty(title)) {
            //根据异常行为，页面显示不同，只有定位错误时显示位置
            switch (queNo) {
                case 2: //商家定位错误
                    bind.llQueLocation.setVisibility(View.VISIBLE);
                    bind.llLocStore.setVisibility(View.VISIBLE);
                    bind.llLocCus.setVisibility(View.GONE);

                    // Saved values overwrite the blank text only when they are not empty.
                    if (!TextUtils.isEmpty(newTakeAddress)) {
                        bind.tvQueLoc.setText(newTakeAddress);
                    }

                    if (!TextUtils.isEmpty(newTakeAddressDetail)) {
                        bind.etQueLoc.setText(newTakeAddressDetail);
                    }

                    break;
                case 7: //顾客定位错误
                    bind.llQueLocation.setVisibility(View.VISIBLE);
                    bind.llLocStore.setVisibility(View.GONE);
                    bind.llLocCus.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(newReceiverAddress)) {
                        bind.tvQueLoc.setText(newReceiverAddress);
                    }

                    if (!TextUtils.isEmpty(newReceiverAddressDetail)) {
                        bind.etQueLoc.setText(newReceiverAddressDetail);
                    }

                    break;
                default:
                    bind.llQueLocation.setVisibility(View.GONE);
                    break;
            }

            if ((queNo == 2 || queNo == 7) && !TextUtils.isEmpty(locDetail)) {
                bind.etQueLoc.setText(locDetail);
            }

            //尚未上报站长时显示上报站长按钮
            if (queNo == 1 || queNo == 6 || queNo == 10) {
                if (orderIsReport == 0) {
                    bind.btnZhan.setVisibility(View.VISIBLE);
                    // Sends the record id. On success the button hides, while a nonzero code shows
                    // the server message and keeps the button for another try.
                    bind.btnZhan.setOnClickListener(view -> {
                        //请求接口联系站长
                        ReportLeadershipRequest reportLeadershipRequest = new ReportLeadershipRequest(id);
                        reportLeadershipRequest.request(ReportExceptionLogsActivity.this, new VolleyListenerInterface<JSONObject>(ReportExceptionLogsActivity.this) {
                            @Override
                            public JSONObject onMySuccess(JSONObject jsonObject) {
                                Log.e(TAG, "上报站长: " + jsonObject);
                                if(jsonObject.optInt("code") == 0) {
                                    bind.btnZhan.setVisibility(View.GONE);
                                } else {
                                    ToastUtil.showShort(ReportExceptionLogsActivity.this, jsonObject.optString("msg"));
                                }
                                return null;
                            }

                            @Override
                            public void onMyError(VolleyError volleyError) {

                            }
                        });
                    });
                } else if (orderIsReport == 1) {
                    bind.btnZhan.setVisibility(View.GONE);
                }
            } else {
                bind.btnZhan.setVisibility(View.GONE);
            }
        }

        //图片处理
        simpleAdapter = new ImageGridViewGlideAdapter(this, imgList);
        gridView.setAdapter(simpleAdapter);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // lastClickTime starts at 0, so the first tap always opens a photo. Example: taps
                // at 5000 ms and 5600 ms open only once, and a tap at 6000 ms opens again.
                currentClickTime = System.currentTimeMillis();
                if (currentClickTime - lastClickTime >= 1000) {
                    lastClickTime = currentClickTime;
                    showImg(i);
                }
            }
        });

    }

    /**
     * Passes the tapped position and the full URL list, so the dialog can open at that photo.
     */
    private void showImg(int i) {
        Bundle b = new Bundle();
        b.putInt("currentPosition" ,i);
        b.putStringArrayList("imageData", imgList);
        PhotoDialog photoDialog = new PhotoDialog();
        photoDialog.setArguments(b);
        photoDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getResourceIdTitle() {
        // Screen title shown by BaseActivity.
        return "异常记录";
    }

}
