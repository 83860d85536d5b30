/*
 * Lets a courier report an exception on a delivery order. It reads the order ids and an exception
 * type code from the launching Intent, then shows only the sections that type needs. It also asks
 * the server whether the report may go ahead. The report button is enabled only while both
 * isEligible and hasImg are true: the server check can clear isEligible, and the photo grid
 * callback updates hasImg. On submit, each chosen photo is uploaded in its own request and the
 * returned URLs are collected. Once all of them have succeeded, the report is sent, and a
 * successful report opens ReportExceptionLogsActivity with the returned id and finishes this
 * screen.
 */
package com.jalbetec.android.activity.order.orderque;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.android.volley.VolleyError;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.login.workplace.SearchWorkPlaceActivity;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;
import com.jalbetec.android.adapter.ImageGridViewAdapter;
import com.jalbetec.android.adapter.ReportExceptionAdapter;
import com.jalbetec.android.beans.ReportExceptionBean;
import com.jalbetec.android.databinding.ActivityReportExceptionBinding;
import com.jalbetec.android.request.order.reportException.ReportCalibrationRequest;
import com.jalbetec.android.request.order.reportException.ReportExceptionRequest;
import com.jalbetec.android.request.order.reportException.UploadImgRequest;
import com.jalbetec.android.service.SendingLocationService;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TakePhotoGridViewUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ImgPerception so the photo grid helper can report the current photo count to
 * imgPerception, which re-evaluates the report button.
 */
public class ReportExceptionActivity extends BaseActivity<ActivityReportExceptionBinding> implements View.OnClickListener, TakePhotoGridViewUtil.ImgPerception {

    private ActivityReportExceptionBinding bind;
    /**
     * The three ids come from long Intent extras and are 0 when the extra is absent.
     */
    private Long orderId;
    private Long wayBillNO;
    private Long storeId;
    private String queTitle;
    /**
     * Exception type code read from "que_no", or -1 if missing. It picks the visible sections in
     * onCreate and which address fields reportException fills, and it is sent in both server
     * requests.
     */
    private int queNo;
    private String queDetail;
    /**
     * Set at submit time: 1 if the checkbox is ticked, else 0.
     */
    private int orderIsReport;
    /**
     * The newTake* fields are filled only for type 2 and the newReceiver* fields only for type 7.
     * The *Longitude fields hold the gdLocation string from the address search, not a plain
     * longitude.
     */
    private String newTakeAddress;
    private String newTakeLongitude;
    private String newReceiverAddress;
    private String newReceiverLongitude;
    private String newTakeAddressDetail;
    private String newReceiverAddressDetail;
    /**
     * Snapshot of the photo paths taken from the grid helper when the report button is tapped.
     */
    private ArrayList<String> imgList;
    /**
     * URLs returned by the uploads of the current batch. A new list is made on each submit, and
     * its identity marks which batch a response belongs to.
     */
    private List<String> imgUrl;
    private DWApplication dwApp;
    private ProgressDialogUtil progressDialogUtil;
    private ImageGridViewAdapter simpleAdapter;
    private String[] dataPhoto = {"拍照", "相册"};
    /**
     * Count of successful uploads in the current batch, reset to 0 per submit and compared with
     * imgList.size().
     */
    private int uploadSucc = 0;
    private String TAG = ReportExceptionActivity.class.getSimpleName();
    /**
     * "location" extra from the address search result; null until a search returns, and cleared by
     * the reset button.
     */
    private String gdLocation;
    /**
     * Starts true and is set false if any item in the check response has a false exception status.
     * This class never sets it back to true.
     */
    private boolean isEligible = true;
    /**
     * Starts false and is forced true in onCreate when photos are optional, so the button then
     * depends only on isEligible.
     */
    private boolean hasImg = false;
    private boolean mustUploadImg;
    private TakePhotoGridViewUtil takePhotoGridViewUtil;

    @Override
    protected ActivityReportExceptionBinding onCreateViewBinding() {
        return ActivityReportExceptionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        progressDialogUtil = new ProgressDialogUtil();
        bind.btnReport.setOnClickListener(this);

        queTitle = getIntent().getStringExtra("que_title");
        orderId = getIntent().getLongExtra("order_id", 0);
        wayBillNO = getIntent().getLongExtra("waybill_id", 0);
        storeId = getIntent().getLongExtra("storeId", 0);
        bind.tvQueTitle.setText(queTitle);

        queNo = getIntent().getIntExtra("que_no", -1);
        dwApp = (DWApplication) getApplicationContext();

        // Sets the red-star title first. The switch below may replace it with plain text, and the
        // star test after the switch reads the final text. Types 2, 3, 4, 5, 8 and an unknown code
        // keep the star and require a photo. Types 1, 6, 7, 9, 10 replace it, so photos are
        // optional.
        bind.tvImgTip.setText(getImgTitleSpanString());

        //根据异常行为，页面显示不同，隐藏部分选项
        switch (queNo) {
            case 1:   //联系不上商家，暂停取件
                bind.tvImgTip.setText("请上传照片证明");
                bind.llQueReport.setVisibility(View.VISIBLE);
                break;
            case 2: //商家定位错误
                bind.llQueLocation.setVisibility(View.VISIBLE);
                bind.llLocStore.setVisibility(View.VISIBLE);
                bind.llLocCus.setVisibility(View.GONE);
                break;
            case 3: //商家出餐慢

                break;
            case 4: //配送途中故障无法配送

                break;
            case 5: //货品丢失或损坏

                break;
            case 6: //联系不上顾客，暂停妥投
                bind.tvImgTip.setText("请上传照片证明");
                bind.llQueReport.setVisibility(View.VISIBLE);
                break;
            case 7: //顾客定位错误
                bind.tvImgTip.setText("请上传照片证明");
                bind.llQueLocation.setVisibility(View.VISIBLE);
                bind.llLocStore.setVisibility(View.GONE);
                bind.llLocCus.setVisibility(View.VISIBLE);
                break;
            case 8: //顾客位置无法进入
                bind.llQueReport.setVisibility(View.GONE);
                break;
            case 9: //其他
                bind.tvImgTip.setText("请上传照片证明");
                bind.llQueLocation.setVisibility(View.GONE);
                break;
            case 10: //顾客拒收
                bind.tvImgTip.setText("请上传照片证明");
                bind.llQueReport.setVisibility(View.VISIBLE);
                break;
        }

        // Starts the asynchronous server check; its response may later clear isEligible and re-run
        // btnReport.
        reportCalibration();
        initView();

        //判断图片标题是否添加星星,有星星时必须上传图片
        String imgTip = bind.tvImgTip.getText().toString().trim();
        // A star still in the title means photos are required. Example: queNo 1 shows "请上传照片证明"
        // with no star, so mustUploadImg is false and hasImg is true.
        if (imgTip.contains("*")) {
            mustUploadImg = true;
        } else {
            mustUploadImg = false;
            hasImg = true;
        }

        //先设置一次按钮状态,在能否上报的接口和图片九宫格的刷新接口中再对按钮的状态进行判断
        btnReport();

    }

    /**
     * 设定图片标题，带红色星号表示必须上传图片
     * @return
     */
    private SpannableStringBuilder getImgTitleSpanString() {
        // The span is set before the append, and SPAN_INCLUSIVE_EXCLUSIVE does not grow at its
        // end, so only the "*" is red.
        SpannableStringBuilder builder = new SpannableStringBuilder("*");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(" 请上传照片证明");
        return builder;
    }

    /**
     * Returns early when no location is known or either coordinate is exactly 0, which leaves
     * isEligible true. An error count above 15 only shows a toast; the check is still sent.
     */
    private void reportCalibration() {
        //进行上报异常校验
        if (dwApp.getmLatLng() == null || dwApp.getmLatLng().longitude == 0 || dwApp.getmLatLng().latitude == 0) {
            return;
        }
        int error_num = SendingLocationService.getErrorNum();
        if (error_num > 15 ) {
            ToastUtil.showShort(this, "获取您当前精准定位失败，请开启WIFI和数据流量后，等待几秒进行重新定位或者重启APP");
        }
        String latitude = String.valueOf(dwApp.getmLatLng().latitude);
        String longitude = String.valueOf(dwApp.getmLatLng().longitude);
        ReportCalibrationRequest request = new ReportCalibrationRequest(orderId, queNo, storeId, longitude, latitude);
        request.request(ReportExceptionActivity.this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "异常校验: " + jsonObject);
                // Code 0 means the check ran; any other code shows the server message and leaves
                // the flags unchanged.
                if(jsonObject.optInt("code") == 0) {

                    //根据返回结果将属性赋值给相关变量
                    JSONArray data = jsonObject.optJSONArray("data");
                    // An absent or empty data array leaves the list and button as they were.
                    if (data != null && data.length() > 0) {
                        List<ReportExceptionBean> reportLists = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject reportad = data.optJSONObject(i);
                            if (reportad != null) {
                                ReportExceptionBean reportExceptionBean = new ReportExceptionBean(reportad);
                                // One failing item is enough to disable reporting, while every
                                // item is still added so the list shows all results.
                                if (!reportExceptionBean.isExceptionStatus()) {
                                    isEligible = false;
                                }
                                reportLists.add(reportExceptionBean);
                            }
                        }

                        //判断按钮状态
                        btnReport();

                        ReportExceptionAdapter adapter = new ReportExceptionAdapter(reportLists, ReportExceptionActivity.this);
                        bind.lv.setAdapter(adapter);
                    }

                } else {
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(ReportExceptionActivity.this, msg);
                }
                return null;
            }

            // A network error changes nothing, so the button keeps the state set in onCreate.
            @Override
            public void onMyError(VolleyError volleyError) {

            }
        });
    }

    private void initView() {
        takePhotoGridViewUtil = new TakePhotoGridViewUtil(this, bind.gridView1);
        takePhotoGridViewUtil.setImgPerception(this);

        //重新定位操作
        bind.btnLocChoose.setOnClickListener(view -> {
            Intent intent = new Intent(ReportExceptionActivity.this, SearchWorkPlaceActivity.class);
            intent.putExtra("city", dwApp.getCurrCity());
            startActivityForResult(intent, WorkPlaceActivity.SEARCHADDRESS);
        });

        //置空定位信息
        bind.btnLocReset.setOnClickListener(view -> {
            bind.tvQueLoc.setText("新地址定位");
            bind.etQueLoc.setText("");
            gdLocation = null;
            // Clears only the address fields that belong to the current type.
            if (queNo == 2) {
                newTakeAddress = "";
                newTakeLongitude = "";
                newTakeAddressDetail = "";
            } else if (queNo == 7) {
                newReceiverLongitude = "";
                newReceiverAddressDetail = "";
                newReceiverAddress = "";
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both requestCode and resultCode must equal SEARCHADDRESS; other results, such as a
        // cancel, are ignored.
        if (requestCode == WorkPlaceActivity.SEARCHADDRESS && resultCode == WorkPlaceActivity.SEARCHADDRESS) {
            String address = data.getStringExtra("address");
            bind.tvQueLoc.setText(address);
            gdLocation = data.getStringExtra("location");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_report:

                String queLoc = bind.tvQueLoc.getText().toString();
                String etQueLoc = bind.etQueLoc.getText().toString();
                // A detail address is required only when a new address has been chosen, meaning
                // the text is neither empty nor the placeholder.
                if (!TextUtils.isEmpty(queLoc) && !TextUtils.equals(queLoc, "新地址定位")) {
                    if (!StringUtils.isNotNull(etQueLoc)) {
                        ToastUtil.showShort(this, "需要填写详情地址");
                        return;
                    }
                }

                imgList = takePhotoGridViewUtil.getImgList();

                // Uploads when photos are required or any are selected. Otherwise it reports at
                // once with imgUrl as left by an earlier submit, which is null on the first one.
                if (mustUploadImg || (imgList != null && imgList.size() != 0)) {
                    // A fresh list per submit makes responses from an older batch fail the
                    // identity check in upLoadImg. Example: tapping twice with 2 photos starts 4
                    // uploads, but only the second batch's 2 replies count, so the report is sent
                    // once uploadSucc reaches 2.
                    imgUrl = new ArrayList<>();
                    uploadSucc = 0;
                    for (int i = 0; i < imgList.size(); i++) {
                        upLoadImg(imgList.get(i));
                    }
                } else {
                    reportException();
                }

                break;

        }
    }


    /**
     * 上传图片
     * @param imgPath 图片路径
     */
    private void upLoadImg(String imgPath) {
        // Only the first upload of a batch opens the progress dialog; later calls see it already
        // showing.
        if (progressDialogUtil != null && !progressDialogUtil.isShowing()) {
            progressDialogUtil.showProcess(this ,"上传中...", true, 5000);
        }

        // Captures this batch's list so the callback can tell whether a newer submit has replaced
        // it.
        final List<String> batchUrl = imgUrl;
        UploadImgRequest request = new UploadImgRequest(imgPath);
        request.request(ReportExceptionActivity.this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "上传照片: " + jsonObject);
                // A stale batch's reply is dropped before it can add a URL or raise the count.
                if (batchUrl != imgUrl) {
                    return null;
                }
                if(jsonObject.optInt("code") == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        String url = data.optString("url");
                        // URLs are appended in the order replies arrive, which may differ from the
                        // order the photos were selected.
                        imgUrl.add(url);
                        uploadSucc++;
                        // Example: with 3 photos, the report is sent on the third success. A reply
                        // with a nonzero code, or one with no data, keeps the count below the
                        // size, so this batch sends no report.
                        if (uploadSucc == imgList.size()){
                            reportException();
                        }
                    }
                } else {
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(ReportExceptionActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError volleyError) {
                // On a network error the dialog is closed; the count stays short, so no report
                // follows from this batch.
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
            }
        });
    }

    /**
     * 上报异常行为
     */
    private void reportException() {
        // Closes the dialog left open by the upload path; calling this on the direct path does no
        // harm here.
        if (progressDialogUtil != null) {
            progressDialogUtil.dismissProcess();
        }


        queDetail = bind.etQueDetail.getText().toString();


        if (bind.CheckBox.isChecked()){
            orderIsReport = 1;
        } else {
            orderIsReport = 0;
        }


        // Type 2 stores the chosen address as the new pickup address, with the placeholder turned
        // into "". newTakeLongitude is gdLocation, which is null if no search has returned.
        if (queNo == 2) {
            String queLoc = bind.tvQueLoc.getText().toString();
            if (TextUtils.equals(queLoc, "新地址定位")) {
                newTakeAddress = "";
            } else {
                newTakeAddress = queLoc;
            }
            newTakeLongitude = gdLocation;
            newTakeAddressDetail = bind.etQueLoc.getText().toString();

        } else if (queNo == 7) {
            String queLoc = bind.tvQueLoc.getText().toString();
            if (TextUtils.equals(queLoc, "新地址定位")) {
                newReceiverAddress = "";
            } else {
                newReceiverAddress = queLoc;
            }
            newReceiverLongitude = gdLocation;
            newReceiverAddressDetail = bind.etQueLoc.getText().toString();
        }


        // Coordinates are sent as empty strings when no location is known.
        String latitude = "";
        String longitude = "";
        if (dwApp != null && dwApp.getmLatLng() != null) {
            LatLng mLatLng = dwApp.getmLatLng();
            latitude = String.valueOf(mLatLng.latitude);
            longitude = String.valueOf(mLatLng.longitude);
        }

        // Sends every field; the address fields of the type not in use keep their earlier values,
        // which are null unless reset set them to "".
        ReportExceptionRequest request = new ReportExceptionRequest(orderId, wayBillNO, queNo, queDetail, newTakeAddress
                , newTakeLongitude, newReceiverAddress, newReceiverLongitude, newTakeAddressDetail
                , newReceiverAddressDetail, orderIsReport, imgUrl, longitude, latitude);
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "上报异常: " + jsonObject);
                if (jsonObject.optInt("code") == 0) {
                    //上报成功后跳转到异常记录详情页，并销毁此Activity
                    String id = jsonObject.optString("data");
                    Intent intent = new Intent(ReportExceptionActivity.this, ReportExceptionLogsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShort(ReportExceptionActivity.this, jsonObject.optString("msg"));
                }

                return null;
            }

            @Override
            public void onMyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Enables the button and uses the enabled background only when the server check allowed it and
     * the photo rule is met.
     */
    private void btnReport() {
        if (isEligible && hasImg) {
            bind.btnReport.setEnabled(true);
            bind.btnReport.setBackgroundResource(R.drawable.btn_enable);
        } else {
            bind.btnReport.setEnabled(false);
            bind.btnReport.setBackgroundResource(R.drawable.btn_disable);
        }
    }


    /**
     * 用于处理图片的状况
     * @param size
     */
    @Override
    public void imgPerception(int size) {
        // Photos are missing only when the count is 0 or less and photos are required; with
        // optional photos, hasImg is always true.
        if (size <= 0 && mustUploadImg) {
            hasImg = false;
        } else {
            hasImg = true;
        }

        //判断按钮状态
        btnReport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any upload dialog still showing when the activity is destroyed.
        if (progressDialogUtil != null) {
            progressDialogUtil.dismissProcess();
        }
    }

    @Override
    protected String getResourceIdTitle() {
        // Screen title shown by BaseActivity.
        return "上报异常";
    }
}
