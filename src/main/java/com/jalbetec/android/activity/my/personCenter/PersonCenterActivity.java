/*
 * Shows the rider's profile: the saved rider name, the grade details and the equity values, each
 * filled in by its own request started in onCreate. The grade response also stores the city ID,
 * city name and work area, and only then wires the work-location row, so that row does nothing
 * until the first grade reply succeeds. The work-place screen is opened for a result, and a
 * matching result re-fetches the grade, which refreshes those fields and re-wires the row. The
 * health-card and ID-card rows open the same info screen, which tells the two apart by an intent
 * extra.
 */
package com.jalbetec.android.activity.my.personCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityPersonalCenterBinding;
import com.jalbetec.android.request.rider.RiderEquityRequest;
import com.jalbetec.android.request.rider.RiderGradeRequest;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import org.json.JSONObject;

/**
 * 个人中心页面
 */
public class PersonCenterActivity extends BaseActivity<ActivityPersonalCenterBinding> {


    /**
     * Cached from getBind() in onCreate; both request callbacks and every click listener write
     * through it.
     */
    private ActivityPersonalCenterBinding bind;
    /**
     * Null until a grade response succeeds, then overwritten on every reload; passed to the
     * work-place screen as "cityId".
     */
    private String cityId;
    private String riderWorkArea;
    private String cityName;


    @Override
    protected ActivityPersonalCenterBinding onCreateViewBinding() {
        return ActivityPersonalCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "个人中心";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the requests and initView, because their callbacks and listeners use
        // bind.
        bind = getBind();
        getRideGrade();

        getRiderEquity();

        // "NONE" is the default when no name was ever saved; an empty or "NONE" value leaves the
        // layout's own text in place.
        String store_name = SharedPreferencesUtil.getString(PersonCenterActivity.this, "save_rider_name", "NONE");
        if (TextUtils.isEmpty(store_name) || TextUtils.equals(store_name, "NONE")) {

        } else {
            bind.tvRiderName.setText(store_name);
        }

        initView();
    }

    private void initView() {

        //健康证
        bind.tvPcJk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extra is added, so the info screen opens in health-card mode.
                Intent intent = new Intent(PersonCenterActivity.this, PersonCenterInfoActivity.class);
                startActivity(intent);
            }
        });

        //身份证
        bind.tvPcSfz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonCenterActivity.this, PersonCenterInfoActivity.class);
                // Key and value are both SFZ; the info screen compares the extra to SFZ to switch
                // to ID-card mode.
                intent.putExtra(PersonCenterInfoActivity.SFZ, PersonCenterInfoActivity.SFZ);
                startActivity(intent);
            }
        });

        //免责取消提示
        bind.ivYw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showShort(PersonCenterActivity.this, "接单1分钟内可免责取消");
            }
        });


    }

    /**
     * Called only from a successful grade response, so the listener reads cityName, cityId and
     * riderWorkArea after they are set; each reload replaces the previous listener.
     */
    private void initLocData() {

        //工作城市和地址
        bind.tvPcLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonCenterActivity.this, PersonCenterWorkPlaceActivity.class);
                intent.putExtra("city", cityName);
                intent.putExtra("cityId", cityId);
                intent.putExtra("workAddress", riderWorkArea);
                // 10086 is the request code that onActivityResult checks before re-fetching the
                // grade.
                startActivityForResult(intent, 10086);
            }
        });

    }


    /**
     * 获取骑手等级信息
     */
    private void getRideGrade() {

        new RiderGradeRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {

                Log.e("TAG", "骑手等级：" + result);
                // Code 0 means success; any other code shows the server's "msg" as a toast.
                // optString returns "" for a missing key, so absent fields show as blank text.
                if (result.optInt("code") == 0) {
                    JSONObject jsonData = result.optJSONObject("data");
                    if (jsonData != null) {
                        String riderLevelName = jsonData.optString("riderLevelName");
                        String riderPoints = jsonData.optString("riderPoints");
                        String riderPointsEnd = jsonData.optString("riderPointsEnd");
                        String sort = jsonData.optString("sort");
                        cityId = jsonData.optString("cityId");
                        cityName = jsonData.optString("cityName");
                        riderWorkArea = jsonData.optString("riderWorkArea");
                        bind.tvPersonGrade.setText(riderLevelName);
                        bind.tvPersonPointCurr.setText(riderPoints);
                        bind.tvPersonPointCount.setText(riderPointsEnd);
                        bind.tvGradeSort.setText(sort);
                        initLocData();
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(PersonCenterActivity.this, msg);
                }
                return null;
            }

            // A network error leaves every grade view and the location row as they were.
            @Override
            public void onMyError(VolleyError error) {

            }
        });

    }


    //拿到城市选择结果的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens only when the returned result code also equals 10086; for example, a
        // screen that finishes with RESULT_OK (-1) does not trigger it.
        if (resultCode == requestCode) {
            if (requestCode == 10086) {
                getRideGrade();
            }
        }


    }

    /**
     * 获取骑手权益
     */
    private void getRiderEquity() {

        new RiderEquityRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {

                Log.e("TAG", "骑手权益: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject jsonData = result.optJSONObject("data");
                    if (jsonData != null) {
                        String backupOrder = jsonData.optString("backupOrder");
                        String transferOrder = jsonData.optString("transferOrder");
                        String cancelOrder = jsonData.optString("cancelOrder");
                        String withdrawalPeriod = jsonData.optString("withdrawalPeriod");

                        bind.tvPcBei.setText(backupOrder);
                        bind.tvPcZhuan.setText(transferOrder);
                        bind.tvPcCancel.setText(cancelOrder);
                        // The period is prefixed as text, so a value of "1" shows "T+1" and a
                        // missing value shows "T+".
                        bind.tvPcTi.setText("T+" + withdrawalPeriod);

                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(PersonCenterActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });

    }


}
