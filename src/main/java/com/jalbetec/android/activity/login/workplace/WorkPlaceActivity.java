/*
 * Lets a rider choose a work city and an address, then saves both to the server. onCreate reads
 * the launch mode, loads credentials in initData, requests the province and city tree in
 * initCityList, and builds the two-level picker in initCity. The city list response fills three
 * index-aligned lists and hands them to the picker. Picking a city clears the address, and a new
 * address comes back from SearchWorkPlaceActivity through onActivityResult. btn() enables saving
 * only when both labels are filled. In "kai" mode a successful save updates the stored work city
 * and closes the screen; otherwise it stores the credentials and opens HomeActivity as a fresh
 * task.
 */
package com.jalbetec.android.activity.login.workplace;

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
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ActivityWorkPlaceBinding;
import com.jalbetec.android.request.register.CityListRequest;
import com.jalbetec.android.request.register.SaveWpInfoRequest;
import com.jalbetec.android.util.CollectActivityUtils;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkPlaceActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityWorkPlaceBinding bind;

    /**
     * Credentials and the record id sent with the requests; id must be a decimal string for
     * saveWPInfo to parse it.
     */
    private String access_token,riderAccountId,id,kai;
    private boolean isKai = false;//intent 中 kai 参数为 "kai" 时为 true

    private DWApplication dwApp;

    /**
     * Name and id of the city chosen in the picker, and the address returned by the search screen;
     * all three feed SaveWpInfoRequest.
     */
    private String currCity,currAddress,currcityID;

    /**
     * Used both as the request code and as the result code that onActivityResult checks, so the
     * search screen must finish with this same value as its result code.
     */
    public static int SEARCHADDRESS = 10000;

    /**
     * Index-aligned lists: myProvinceBeans.get(i) is a province, and myCityBeans.get(i).get(j) and
     * myCityIDs.get(i).get(j) are the name and id of its j-th city. initData creates them empty
     * and the city list response fills them.
     */
    private List<List<String>> myCityBeans,myCityIDs;
    private List<String> myProvinceBeans;
    private OptionsPickerView pvOptions;

    private CityPickerView cityPickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityWorkPlaceBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        CollectActivityUtils.addCollectActivity(this);

        dwApp = (DWApplication)getApplicationContext();

        if(TextUtils.equals("kai", getIntent().getStringExtra("kai"))){
            isKai = true;
        }

        initView();
        initData();
        initCityList();
        initCity();
    }

    private void initCity() {
        pvOptions = new OptionsPickerBuilder(WorkPlaceActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bind.wpTvAddress.setText("");
                currAddress = "";
                // A pick made before the city list has arrived changes nothing.
                if(myProvinceBeans != null && myProvinceBeans.size() >0){
                    String o1 = myProvinceBeans.get(options1);
                    currCity = myCityBeans.get(options1).get(options2);
                    currcityID = myCityIDs.get(options1).get(options2);

                    String address = "";
                    Log.e("TAG", "onOptionsSelect: "+o1+currCity+currcityID );

                    // Equal names are shown once: province "A" with city "A" gives "A", while
                    // province "A" with city "B" gives "AB", with no separator.
                    if(TextUtils.equals(o1, currCity)){
                        address = o1;
                    }else{
                        address = o1+currCity;
                    }
                    bind.wpTvCity.setText(address);
                    btn();
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
    }


    /**
     * Only gate for the save button: it is enabled, with the enabled background, only when both
     * the city and address labels hold text. Because the city label is set only by the picker, an
     * enabled button means currCity and currcityID are set.
     */
    private void btn(){
        String tvCity = bind.wpTvCity.getText().toString();
        String tvAddress = bind.wpTvAddress.getText().toString();
        if(TextUtils.isEmpty(tvCity) || TextUtils.isEmpty(tvAddress)){
            bind.wpBtnSave.setEnabled(false);
            bind.wpBtnSave.setBackgroundResource(R.drawable.btn_disable);
        }else{
            bind.wpBtnSave.setEnabled(true);
            bind.wpBtnSave.setBackgroundResource(R.drawable.btn_enable);
        }
    }

    /**
     * Runs before initCityList, so the lists exist when its response appends to them. In "kai"
     * mode the values come from the same preference keys that saveWPInfo writes, with "NONE" when
     * a key is absent; otherwise they come from intent extras, which can be null.
     */
    private void initData() {
        if(isKai){
            access_token = SharedPreferencesUtil.getString(WorkPlaceActivity.this, "save_token", "NONE");
            riderAccountId = SharedPreferencesUtil.getString(WorkPlaceActivity.this, "save_riderAccountId", "NONE");
            id = SharedPreferencesUtil.getString(WorkPlaceActivity.this, "save_id", "NONE");
        }else {
            access_token = getIntent().getStringExtra("access_token");
            riderAccountId = getIntent().getStringExtra("riderAccountId");
            id = getIntent().getStringExtra("id");
        }

        myCityIDs = new ArrayList<>();
        myCityBeans = new ArrayList<>();
        myProvinceBeans = new ArrayList<>();
    }

    private void initCityList() {
        // When the intent has no token, the "save_token" preference is used instead. The field
        // is overwritten, so saveWPInfo sends the same token.
        if(TextUtils.isEmpty(access_token)){
            access_token = SharedPreferencesUtil.getString(WorkPlaceActivity.this, "save_token", "NONE");
        }
        // initCity builds the picker after this call is made, and onMySuccess relies on pvOptions
        // existing by the time the response is delivered.
        CityListRequest cityListRequest = new CityListRequest(access_token);
        cityListRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e("TAG", "onMySuccess: "+jsonObject );
                int code1 = jsonObject.optInt("code");
                // Expected shape: data.children is a list of provinces, each with a name and its
                // own children list of cities, and each city has a name and an id. On a non-zero
                // code the lists stay empty and the picker has no options.
                if(code1 == 0){
                    try {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = data.getJSONArray("children");
                        // Each pass appends to all three lists, keeping them the same length and
                        // index-aligned.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = (JSONObject)jsonArray.get(i);
                            JSONArray jsonArray1 = jsonObject1.getJSONArray("children");
                            List<String> strings = new ArrayList<>();
                            List<String> ids = new ArrayList<>();
                            for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                                JSONObject jsonObject2 = (JSONObject)jsonArray1.get(i1);
                                strings.add(jsonObject2.optString("name"));
                                ids.add(jsonObject2.optString("id"));
                            }
                            myProvinceBeans.add(jsonObject1.optString("name")) ;
                            myCityBeans.add(strings);
                            myCityIDs.add(ids);
                        }
                    } catch (JSONException e) {
                        // A malformed payload escapes the callback as an unchecked
                        // RuntimeException.
                        throw new RuntimeException(e);
                    }
                    // Only two levels are set, so options3 in onOptionsSelect is never used.
                    pvOptions.setPicker(myProvinceBeans,myCityBeans);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * The save button starts disabled until btn() finds both labels filled. The top back arrow
     * closes the screen with the same slide animation as the hardware back key in onKeyDown.
     */
    private void initView() {
        bind.llWpCity.setOnClickListener(this);
        bind.included.llTopBack.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        });
        bind.llWpAddress.setOnClickListener(this);
        bind.wpTvCity.setOnClickListener(this);
        bind.wpTvAddress.setOnClickListener(this);
        bind.llWpAddress.setOnClickListener(this);
        bind.wpBtnSave.setOnClickListener(this);
        bind.wpBtnSave.setEnabled(false);
        bind.wpBtnSave.setBackgroundResource(R.drawable.btn_disable);
    }

    @Override
    public void onClick(View v) {
        // The row and the label of each field share a branch, so tapping either one opens the same
        // picker or search screen.
        switch (v.getId()){
            case R.id.ll_wp_city:
            case R.id.wp_tv_city:
                pvOptions.show();
                break;
            case R.id.ll_wp_address:
            case R.id.wp_tv_address:
                String city = bind.wpTvCity.getText().toString().trim();
                // The address search needs a city first; currCity is passed to it as the "city"
                // extra.
                if(TextUtils.isEmpty(city)){
                    ToastUtil.showShort(WorkPlaceActivity.this,"请先选择意向工作城市");
                    return;
                }
                Intent addressIntent = new Intent(WorkPlaceActivity.this, SearchWorkPlaceActivity.class);
                addressIntent.putExtra("city",currCity);
                startActivityForResult(addressIntent, SEARCHADDRESS);
                overridePendingTransition(R.anim.anim_right_enter_left,R.anim.anim_right_to_left);
                break;
            case R.id.wp_btn_save:
                saveWPInfo();
                break;
        }
    }

    private void saveWPInfo() {
        // The first argument is the parsed id field, despite the local name. Long.valueOf and
        // Integer.valueOf throw NumberFormatException unless id and currcityID are decimal
        // strings.
        Long cityid = Long.valueOf(id);
        Integer integer1 = Integer.valueOf(currcityID);
        SaveWpInfoRequest request = new SaveWpInfoRequest(cityid, integer1, currCity, currAddress, access_token);
        request.request(WorkPlaceActivity.this, new VolleyListenerInterface<JSONObject>(WorkPlaceActivity.this) {

            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e("WorkPlaceActivity", "saveWPInfo: "+jsonObject);
                int code = jsonObject.optInt("code");
                if(code == 0){
                    // In "kai" mode the save updates the app-wide work city and the "city_id"
                    // preference, then the screen closes.
                    if(isKai){
                        dwApp.setWorkCity(currCity);
                        SharedPreferencesUtil.putString(WorkPlaceActivity.this, "city_id",String.valueOf(integer1));
                        ToastUtil.showShort(WorkPlaceActivity.this,"工作城市修改成功");
                        finish();
                    }else{
                        //暂存用户信息
                        SharedPreferencesUtil.putString(WorkPlaceActivity.this,"save_token",access_token);
                        // initData reads these same keys when the screen is opened in "kai" mode.
                        SharedPreferencesUtil.putString(WorkPlaceActivity.this,"save_riderAccountId",riderAccountId);
                        SharedPreferencesUtil.putString(WorkPlaceActivity.this,"save_id",id);
                        // CLEAR_TASK together with NEW_TASK makes HomeActivity the root of a new
                        // task, so back does not return to this screen or the ones before it.
                        Intent homeIntent = new Intent(WorkPlaceActivity.this, HomeActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(homeIntent);
                        overridePendingTransition(R.anim.anim_right_enter_left,R.anim.anim_right_to_left);
                    }
                }else{
                    // Any non-zero code shows the server's msg text as a toast and keeps the
                    // screen open.
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(WorkPlaceActivity.this,msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError volleyError) {

            }
        });
    }

    //接收返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal SEARCHADDRESS, and data is assumed non-null for that result. An
        // empty address leaves the label and the button state unchanged.
        if(resultCode == SEARCHADDRESS){
            if(requestCode == SEARCHADDRESS){
                currAddress = data.getStringExtra("address");
                if(!TextUtils.isEmpty(currAddress)){
                    bind.wpTvAddress.setText(currAddress);
                    btn();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made by addCollectActivity in onCreate.
        CollectActivityUtils.removeCollectActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        if(keyCode==KeyEvent.KEYCODE_BACK){//表示按返回键 时的操作
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        }
        // The back event still reaches super after finish().
        return super.onKeyDown(keyCode,event);
    }
}
