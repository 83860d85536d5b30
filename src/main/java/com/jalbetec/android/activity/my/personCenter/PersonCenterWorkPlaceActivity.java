/*
 * Lets the user view and change their intended work city and work address. onCreate prefills both
 * fields from the launching intent, asks the server for a province-to-city tree and loads it into
 * a two-level picker. Choosing a city clears the address; the address is then picked on
 * SearchWorkPlaceActivity and returned through onActivityResult. The save button is enabled only
 * while both fields are non-empty. A successful save updates the application object and
 * preferences, reports result 10086 and closes the screen.
 */
package com.jalbetec.android.activity.my.personCenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.login.workplace.SearchWorkPlaceActivity;
import com.jalbetec.android.databinding.ActivityWorkPlaceBinding;
import com.jalbetec.android.request.register.CityListRequest;
import com.jalbetec.android.request.register.SaveWpInfoRequest;
import com.jalbetec.android.request.rider.RiderCityByPoint;
import com.jalbetec.android.util.CollectActivityUtils;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonCenterWorkPlaceActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityWorkPlaceBinding bind;

    private String access_token, riderAccountId, id;
    /**
     * Used both as the request code when starting the address search and as the result code that
     * search must return.
     */
    public static int SEARCHADDRESS = 10000;
    /**
     * Working selection; it starts from the intent extras and is overwritten by the picker and the
     * address search, and saveWPInfo sends these values.
     */
    private String currCity, currAddress, currcityID;
    private DWApplication dwApp;

    private CityPickerView cityPickerView;
    private OptionsPickerView pvOptions;

    /**
     * Three parallel lists filled in server order: index i of myProvinceBeans names a province,
     * and index i of myCityBeans and myCityIDs holds that province's city names and matching ids,
     * so one (province, city) index pair reads a name and an id from the same position.
     */
    private List<List<String>> myCityIDs;
    private List<List<String>> myCityBeans;
    private List<String> myProvinceBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityWorkPlaceBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true) //状态栏字体深色
                .navigationBarColor(R.color.white) //导航栏颜色
                .navigationBarDarkIcon(true) //导航栏图标深色
                .fitsSystemWindows(true) //解决状态栏与布局重叠问题
                .init();
        CollectActivityUtils.addCollectActivity(this);
        dwApp = (DWApplication) getApplicationContext();
        // initData must run before initCityList, because the request's success callback appends to
        // the lists that initData creates; the callback also calls setPicker on pvOptions, which
        // is only assigned in initCity.
        initView();
        initData();
        initCityList();
        initCity();
    }

    /**
     * Builds the two-column province/city picker; its data is supplied later by initCityList
     * through setPicker.
     */
    private void initCity() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Any new city choice clears the current address, so the save button turns off
                // until an address is searched again for the new city.
                bind.wpTvAddress.setText("");
                currAddress = "";

                // Guards against a selection made before any province data has arrived.
                if (null != myProvinceBeans && myProvinceBeans.size() > 0) {
                    String province = myProvinceBeans.get(options1);
                    currCity = myCityBeans.get(options1).get(options2);
                    currcityID = myCityIDs.get(options1).get(options2);
                    Log.e("TAG", "onOptionsSelect: " + province + currCity + currcityID);
                    // Avoids repeating the name when a province entry and its city share it, e.g.
                    // province "Beijing" with city "Beijing" shows "Beijing", while "Guangdong"
                    // with "Shenzhen" shows "GuangdongShenzhen".
                    if (TextUtils.equals(province, currCity)) {
                        bind.wpTvCity.setText(province);
                    } else {
                        bind.wpTvCity.setText(province + currCity);
                    }
                    btn();
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * Recomputes the save button from the visible text: enabled with the btn_enable background
     * only when both city and address are non-empty, otherwise disabled with btn_disable.
     */
    private void btn() {
        String city = bind.wpTvCity.getText().toString();
        String address = bind.wpTvAddress.getText().toString();
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(address)) {
            bind.wpBtnSave.setEnabled(true);
            bind.wpBtnSave.setBackgroundResource(R.drawable.btn_enable);
        } else {
            bind.wpBtnSave.setEnabled(false);
            bind.wpBtnSave.setBackgroundResource(R.drawable.btn_disable);
        }
    }

    private void initData() {
        // Each value falls back to "NONE" when the key is absent.
        access_token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        riderAccountId = SharedPreferencesUtil.getString(this, "save_riderAccountId", "NONE");
        id = SharedPreferencesUtil.getString(this, "save_id", "NONE");
        Intent intent = getIntent();
        // Extras may be absent, in which case the fields start empty and the save button stays
        // disabled.
        currCity = intent.getStringExtra("city");
        currcityID = intent.getStringExtra("cityId");
        currAddress = intent.getStringExtra("workAddress");
        bind.wpTvCity.setText(currCity);
        bind.wpTvAddress.setText(currAddress);

        myCityIDs = new ArrayList<>();
        myCityBeans = new ArrayList<>();
        myProvinceBeans = new ArrayList<>();
    }

    /**
     * Fetches the region tree and flattens it into the three parallel lists. The response is
     * expected to hold data.children as provinces, each with its own children as cities carrying
     * name and id.
     */
    private void initCityList() {
        // Reads the "access_token" key only when the earlier "save_token" value is empty.
        if (TextUtils.isEmpty(access_token)) {
            access_token = SharedPreferencesUtil.getString(this, "access_token", "NONE");
        }
        new CityListRequest(access_token).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "城市列表: " + result);
                // Any code other than 0 leaves the lists empty, so the picker gets no data and
                // selections do nothing.
                if (result.optInt("code") == 0) {
                    try {
                        JSONObject dataObject = result.getJSONObject("data");
                        JSONArray data = dataObject.getJSONArray("children");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = (JSONObject) data.get(i);
                            JSONArray dataArray = object.getJSONArray("children");
                            // City names and ids are collected in the same loop, so their
                            // positions stay aligned within each province.
                            List city = new ArrayList();
                            List cityId = new ArrayList();
                            for (int j = 0; j < dataArray.length(); j++) {
                                JSONObject object1 = (JSONObject) dataArray.get(j);
                                city.add(object1.optString("name"));
                                cityId.add(object1.optString("id"));
                            }
                            myProvinceBeans.add(object.optString("name"));
                            myCityBeans.add(city);
                            myCityIDs.add(cityId);
                        }
                    } catch (JSONException e) {
                        // A malformed tree stops parsing by throwing instead of leaving a
                        // partially filled picker.
                        throw new RuntimeException(e);
                    }
                    pvOptions.setPicker(myProvinceBeans, myCityBeans);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * The whole row and the text inside it share the same handler, so tapping either opens the
     * same action.
     */
    private void initView() {
        bind.llWpCity.setOnClickListener(this);
        bind.included.llTopBack.setOnClickListener((view) -> {
            finish();
        });
        bind.llWpAddress.setOnClickListener(this);
        bind.wpTvCity.setOnClickListener(this);
        bind.wpTvAddress.setOnClickListener(this);
        bind.llWpAddress.setOnClickListener(this);
        bind.wpBtnSave.setOnClickListener(this);

        // The save button starts disabled even when the intent supplied both values; it is only
        // re-evaluated by btn() after a picker or search result.
        bind.wpBtnSave.setEnabled(false);
        bind.wpBtnSave.setBackgroundResource(R.drawable.btn_disable);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wp_city:
            case R.id.wp_tv_city:
                pvOptions.show();
                break;
            case R.id.ll_wp_address:
            case R.id.wp_tv_address:
                // An address search needs a city to search in, so it is refused with a prompt
                // while the city text is blank.
                if (!TextUtils.isEmpty(bind.wpTvCity.getText().toString().trim())) {
                    Intent intent = new Intent(this, SearchWorkPlaceActivity.class);
                    intent.putExtra("city", currCity);
                    startActivityForResult(intent, SEARCHADDRESS);
                    overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
                } else {
                    ToastUtil.showShort(PersonCenterWorkPlaceActivity.this, "请先选择意向工作城市");
                }
                break;
            case R.id.wp_btn_save:
                saveWPInfo();
                break;
        }
    }

    /**
     * Converts the stored user id and the current city id to numbers and posts them with the city
     * name and address.
     */
    private void saveWPInfo() {
        Long userID = Long.valueOf(id);
        Integer cityID = Integer.valueOf(currcityID);
        new SaveWpInfoRequest(userID, cityID, currCity, currAddress, access_token).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("WorkPlaceActivity", "saveWPInfo: " + result);
                if (result.optInt("code") == 0) {
                    // On success the new work city is pushed into the application object and its
                    // id into preferences under "city_id" before the screen closes with result
                    // 10086.
                    dwApp.setWorkCity(currCity);
                    ToastUtil.showShort(PersonCenterWorkPlaceActivity.this, "工作城市修改成功");
                    // Starts a separate lookup of the city at the last known location; the screen
                    // finishes right after, without waiting for it.
                    getCurrCityByPoint();
                    SharedPreferencesUtil.putString(PersonCenterWorkPlaceActivity.this, "city_id", String.valueOf(cityID));
                    setResult(10086);
                    finish();
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(PersonCenterWorkPlaceActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * Does nothing when the application has no stored location. Otherwise it sends latitude and
     * longitude as strings, and on code 0 with non-null data it stores the returned city name in
     * the application and under "rider_curr_city_name".
     */
    private void getCurrCityByPoint() {
        if (dwApp.getmLatLng() != null) {
            String latitude = String.valueOf(dwApp.getmLatLng().latitude);
            String longitude = String.valueOf(dwApp.getmLatLng().longitude);
            new RiderCityByPoint(latitude, longitude).request(this, new VolleyListenerInterface<JSONObject>(PersonCenterWorkPlaceActivity.this) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e("TAG", "获取城市: " + result);
                    if (result.optInt("code") == 0) {
                        String data = result.optString("data");
                        if (StringUtils.isNotNull(data)) {
                            dwApp.setCurrCity(data);
                            SharedPreferencesUtil.putString(PersonCenterWorkPlaceActivity.this, "rider_curr_city_name", data);
                        }
                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that comes back with SEARCHADDRESS as both request and result code is
        // accepted; any other outcome leaves the address unchanged.
        if (resultCode == SEARCHADDRESS && requestCode == SEARCHADDRESS) {
            currAddress = data.getStringExtra("address");
            // An empty returned address keeps the field blank (it was cleared when a city was
            // chosen) and the save button state unchanged.
            if (!TextUtils.isEmpty(currAddress)) {
                bind.wpTvAddress.setText(currAddress);
                btn();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addCollectActivity call in onCreate so the shared activity registry drops
        // this screen when it is destroyed.
        CollectActivityUtils.removeCollectActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下回退键时关闭页面
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
