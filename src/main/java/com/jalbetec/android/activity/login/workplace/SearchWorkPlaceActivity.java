/*
 * Lets the user search places by keyword within a city passed in the Intent, shows the AMap POI
 * results nearest first by straight-line distance from the application's stored position, and
 * returns the tapped place to the caller as the activity result. Each text change or
 * pull-to-refresh clears the shared list and calls getAddress, which starts an asynchronous
 * search. The callback drops responses whose keyword is no longer current, then converts POIs to
 * WorkPlaceInfo, fills distances and sorts. The inner adapter holds the same list object, so every
 * clear or fill is followed by notifyDataSetChanged. Creation also checks location permission and
 * starts or restarts the location-sending service, and destruction stops its alarm.
 */
package com.jalbetec.android.activity.login.workplace;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.beans.WorkPlaceInfo;
import com.jalbetec.android.databinding.ActivitySearchWrokPlaceBinding;
import com.jalbetec.android.databinding.ItemWorkPlaceBinding;
import com.jalbetec.android.service.SendingLocationService;
import com.jalbetec.android.util.CollectActivityUtils;
import com.jalbetec.android.util.LocPermissUtil;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SearchWorkPlaceActivity extends AppCompatActivity {

    private ActivitySearchWrokPlaceBinding bind;
    private DWApplication myApplication;
    /**
     * Shared with the adapter by reference; the activity clears and refills it, so each change
     * here must be followed by notifyDataSetChanged on the adapter.
     */
    private List<WorkPlaceInfo> wpList = new ArrayList<>();
    private RecyclerView rv;
    private SearchWpAdapter adapter;
    private String TAG = "SearchWorkPlaceActivity";
    /**
     * Taken from the "city" Intent extra; it bounds the POI query and may be null or empty, in
     * which case the city label keeps its layout text.
     */
    private String city;
    private int pageNum = 1;
    /**
     * Page size for each POI query; only page index 0 is ever requested.
     */
    private int offset = 20;
    /**
     * Keyword of the most recent search; the search callback compares against it to drop late
     * responses.
     */
    private String keyword;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivitySearchWrokPlaceBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

        CollectActivityUtils.addCollectActivity(this);

        myApplication = (DWApplication) getApplication();

        //隐私合规检查接口调用
        try {
            // The AMap privacy consent calls run before any PoiSearchV2 is built in getAddress;
            // any failure is rethrown unchecked, so onCreate stops here.
            AMapLocationClient.updatePrivacyAgree(myApplication, true);
            AMapLocationClient.updatePrivacyShow(myApplication, true, true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        initView();
        initPermission();
    }

    private void initView() {
        bind.included.llTopBack.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        });

        bind.included.tvTopTitleNew.setText("搜索地点");

        bind.searchSr.setRefreshHeader(new MaterialHeader(SearchWorkPlaceActivity.this));

        // Resets the page counter, empties the list and searches again with the current text;
        // getAddress ends the refresh animation both on its empty-keyword path and in the search
        // callback.
        bind.searchSr.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            wpList.clear();
            adapter.notifyDataSetChanged();
            getAddress();
        });

        rv = bind.searchWpRv;
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        city = getIntent().getStringExtra("city");
        Log.e(TAG, "initView: " + city);

        if (!TextUtils.isEmpty(city)) {
            bind.searchWpCity.setText(city);
        }

        // The adapter receives the same list object as wpList, not a copy.
        adapter = new SearchWpAdapter(wpList);
        rv.setAdapter(adapter);

        bind.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts a new search, so fast typing can leave several searches in
                // flight; the keyword check in the callback keeps only the latest. Deleting all
                // text shows the empty-keyword toast instead.
                wpList.clear();
                adapter.notifyDataSetChanged();
                getAddress();
            }
        });

    }

    //权限检查
    private void initPermission() {
        List<String> objects = XXPermissions.getDenied(this,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION);

        // && binds tighter than ||, so this reads: nothing denied, or only background location
        // denied. For example, fine and coarse granted with background refused gives a one-element
        // list and still counts as granted.
        if (objects.size() == 0 || objects.size() == 1 && TextUtils.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, objects.get(0))) {
            //定位权限已给
            if (ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                // When the service is already running, the alarm is stopped first and the service
                // is started again only if stopping actually brought it down.
                LocationUtil.stopSendingLocationAlarm(SearchWorkPlaceActivity.this);//先停止
                if (!ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                    LocationUtil.startSendingLocationService(SearchWorkPlaceActivity.this);//再开启
                }
            } else {
                LocationUtil.startSendingLocationService(SearchWorkPlaceActivity.this);//开启
            }
        } else {
            //定位权限未给

            //弹窗前检查当前页面是否被关闭, 不在该页面上不弹窗，
            // 弹窗展示前可通过isFinishing()接口来判断下，当前页面是否已经被关闭，
            // 如果已关闭，则不执行弹窗show动作
            if (!isFinishing()) {
                // Without foreground location the service is not started; the dialog is shown only
                // while the activity is not finishing.
                LocPermissUtil.showLocDialog(SearchWorkPlaceActivity.this);
            }
        }
    }

    /**
     * Reads and trims the input, then starts an asynchronous POI search for it in city, or with an
     * empty keyword shows a toast and ends the refresh.
     */
    private void getAddress() {
        keyword = bind.searchEt.getText().toString().trim();
        Log.e(TAG, "getAddress: " + keyword);
        if (!TextUtils.isEmpty(keyword)) {
            // Snapshot of this call's keyword; the field keyword is overwritten by every later
            // call.
            final String searchKeyword = keyword;
            PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, "", city);
            query.setPageSize(offset);// 设置每页最多返回多少条poiitem
            query.setPageNum(0);//设置查询page

            try {
                PoiSearchV2 poiSearch = new PoiSearchV2(this, query);
                poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
                        // Ending the refresh comes before the stale check so the spinner stops
                        // even when the response is discarded.
                        bind.searchSr.finishRefresh();
                        // Drops responses for an older keyword: after typing "ab" then "abc", the
                        // "ab" result arrives while keyword is already "abc" and is ignored.
                        if (!TextUtils.equals(searchKeyword, keyword))
                            return;
                        // A non-success code leaves the list as it was cleared before the search,
                        // with no message.
                        if (i == AMapException.CODE_AMAP_SUCCESS) {
                            ArrayList<PoiItemV2> poiItems = poiResultV2.getPois();
                            if (poiItems == null || poiItems.size() == 0) {
                                wpList.clear();
                                adapter.notifyDataSetChanged();
                                ToastUtil.showShort(SearchWorkPlaceActivity.this, "暂无数据");
                            } else {
                                wpList.clear();
                                for (int m = 0; m < poiItems.size(); m++) {
                                    PoiItemV2 poiItemV2 = poiItems.get(m);

                                    String title = poiItemV2.getTitle();
                                    String snippet = poiItemV2.getSnippet();
                                    LatLonPoint latLonPoint = poiItemV2.getLatLonPoint();
                                    // A snippet of "[]" is treated as no address, which makes the
                                    // adapter hide the address row.
                                    if (TextUtils.equals(snippet, "[]"))
                                        snippet = "";
                                    // The point's string form becomes the stored location, later
                                    // split on a comma by calculateDistanceByRiderPoint and handed
                                    // back to the caller on tap.
                                    WorkPlaceInfo workPlaceInfo = new WorkPlaceInfo(snippet, title, latLonPoint.toString());
                                    // Distances are filled only when the application holds a
                                    // position with non-zero latitude and longitude; otherwise
                                    // each entry keeps its default.
                                    if (myApplication != null && myApplication.getmLatLng() != null &&
                                            myApplication.getmLatLng().latitude != 0 && myApplication.getmLatLng().longitude != 0)
                                        workPlaceInfo.setDistanceByRiderPoint(calculateDistanceByRiderPoint(workPlaceInfo));
                                    Log.e(TAG, "工作地点: " + workPlaceInfo);
                                    wpList.add(workPlaceInfo);
                                }
                                if (myApplication != null && myApplication.getmLatLng() != null &&
                                        myApplication.getmLatLng().latitude != 0 && myApplication.getmLatLng().longitude != 0)
                                    wpList.sort(Comparator.comparingDouble(WorkPlaceInfo::getDistanceByRiderPoint));
                                // setItemList receives the same list object the adapter already
                                // holds.
                                adapter.setItemList(wpList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }


                    @Override
                    public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

                    }
                });
                // Results arrive later through onPoiSearched; an AMapException from the
                // constructor is rethrown unchecked.
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                throw new RuntimeException(e);
            }
        } else {
            ToastUtil.showShort(this, "请输入关键词检索");
            bind.searchSr.finishRefresh();
        }
    }

    //计算两点间的直线距离（与骑手所在位置（骑手位置已通过定位得到））
    private double calculateDistanceByRiderPoint(WorkPlaceInfo workPlaceInfo) {
        // A missing or unparsable location gives 0. The adapter treats 0 as "no distance" and
        // shows an empty km label.
        try {
            // The first comma-separated part is parsed as latitude and the second as longitude; a
            // missing part or a non-number throws and falls through to the final return.
            if (StringUtils.isNotNull(workPlaceInfo.getLocation())) {
                String[] split = workPlaceInfo.getLocation().split(",");
                //纬度和经度
                Double endLatitude = Double.valueOf(split[0]);
                Double endLongitude = Double.valueOf(split[1]);
                LatLng latLngRiderPoint = myApplication.getmLatLng();

                LatLng startLatLng = new LatLng(endLatitude, endLongitude);
                LatLng endLatLng = latLngRiderPoint;
                // AMapUtils gives the straight-line distance in metres; for example 1534.7 later
                // shows as "1.53km".
                return AMapUtils.calculateLineDistance(startLatLng, endLatLng);
            }
        } catch (Exception e) {
            Log.e(TAG, "calculateDistanceByRiderPoint: " + e);
        }
        return 0;
    }


    //搜索地点
    private class SearchWpAdapter extends RecyclerView.Adapter<SearchWpAdapter.SearchWpHolder> {

        /**
         * Starts as the activity's wpList object, so clears and fills made by the activity are
         * seen here directly.
         */
        private List<WorkPlaceInfo> wpList;

        public SearchWpAdapter(List<WorkPlaceInfo> wpList) {
            this.wpList = wpList;
        }

        @NonNull
        @Override
        public SearchWpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemWorkPlaceBinding bind = ItemWorkPlaceBinding.inflate(LayoutInflater.from(SearchWorkPlaceActivity.this), parent, false);
            return new SearchWpHolder(bind);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchWpHolder holder, int position) {

            WorkPlaceInfo wpInfo = wpList.get(position);
            String place = wpInfo.getPlace();
            holder.place.setText(place);

            String address = wpInfo.getAddress();
            if (!TextUtils.isEmpty(address)) {
                holder.address.setText(address);
                holder.address.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row height the same whether or not an
                // address exists.
                holder.address.setVisibility(View.INVISIBLE);
            }

            // Cleared first because holders are recycled and could still show a previous item's
            // distance.
            holder.km.setText("");
            if (myApplication != null && myApplication.getmLatLng() != null &&
                    myApplication.getmLatLng().latitude != 0 && myApplication.getmLatLng().longitude != 0) {
                double distanceByRiderPoint = wpInfo.getDistanceByRiderPoint();
                if (distanceByRiderPoint != 0) {
                    // Metres to kilometres with two decimals, e.g. 850 becomes "0.85km"; a
                    // distance of exactly 0 leaves the label empty.
                    holder.km.setText(String.format("%.2f", distanceByRiderPoint / 1000) + "km");
                }
            }

            holder.searchLl.setOnClickListener(view -> {
                //把地址传到上一页
                Intent intent = new Intent();
                intent.putExtra("address", place);
                intent.putExtra("location", wpInfo.getLocation());
                // Sends the place title and its location string back under the result code
                // WorkPlaceActivity.SEARCHADDRESS, then closes.
                setResult(WorkPlaceActivity.SEARCHADDRESS, intent);
                finish();
            });

        }

        @Override
        public int getItemCount() {
            return wpList.size();
        }

        public void setItemList(List<WorkPlaceInfo> wpList) {
            this.wpList = wpList;
        }

        /**
         * Caches the row's views once per holder so binding does not look them up again.
         */
        class SearchWpHolder extends RecyclerView.ViewHolder {

            private final TextView km;
            private final TextView address;
            private final TextView place;
            private final LinearLayout searchLl;

            public SearchWpHolder(ItemWorkPlaceBinding bind) {
                super(bind.getRoot());

                km = bind.searchLvItemTvKm;
                address = bind.searchLvItemTvAddress;
                place = bind.searchLvItemTvPlace;
                searchLl = bind.searchLl;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        CollectActivityUtils.removeCollectActivity(this);

        // Stops the location-sending alarm and dismisses any permission dialog still showing from
        // initPermission.
        LocationUtil.stopSendingLocationAlarm(SearchWorkPlaceActivity.this);

        LocPermissUtil.dismissLocDia();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets the exit animation ahead of the default back handling, matching the top-bar
            // back button.
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent detectedEvent) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per touch, and the
        // event is always passed on.
        if (detectedEvent.getAction() == MotionEvent.ACTION_DOWN) {
            //当Activity中有获得焦点的EditText时
            if (isShouldHideKeyboard(getCurrentFocus(), detectedEvent)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(detectedEvent);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its on-screen
     * bounds.
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        if (view instanceof EditText) {
            //当点击的是输入框区域，保留点击EditText的事件
            int[] l = {0, 0};
            //getLocationOnScreen：获取当前控件在屏幕中x,y坐标
            view.getLocationOnScreen(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            //event当前点击屏幕点的坐标，看其是否与上述区域相符，屏幕事件相对左上角为原点
            return !(event.getRawX() > left && event.getRawX() < right &&
                    event.getRawY() > top && event.getRawY() < bottom);
        }
        // No focused view, or a focused view that is not an EditText, never hides the keyboard.
        return false;
    }
}
