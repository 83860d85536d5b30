/*
 * Lets the user file an appeal for a waybill: pick an exception from a spinner, write a reason,
 * attach photos, then submit. onCreate reads the appeal id, address, deadline and waybill id from
 * the intent, wires the views, and fetches the appeal's exceptions. showExe turns that list into
 * parallel name and id lists behind the spinner. The submit button first checks the deadline.
 * uploadIMG then sends every photo, and once all URLs are back, subAppeal posts the appeal with
 * the selected exception id and type. A zero result code returns to ViolationAppealsActivity,
 * clearing the activities above it.
 */
package com.jalbetec.android.activity.my.appeals;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.order.OrderDetailActivity;
import com.jalbetec.android.adapter.ImageGridViewAdapter;
import com.jalbetec.android.databinding.ActivityAppealsSubmitBinding;
import com.jalbetec.android.request.appeal.AppealLaunchRequest;
import com.jalbetec.android.request.appeal.AppealListExceptionRequest;
import com.jalbetec.android.request.appeal.UploadLunchRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.TakePhotoGridViewUtil;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppealsSubmitActivity extends BaseActivity<ActivityAppealsSubmitBinding> {
    private ActivityAppealsSubmitBinding bind;
    private ProgressDialogUtil progressDialogUtil;
    private TakePhotoGridViewUtil takePhotoGridViewUtil;
    private String appealId;
    private Long waybillId;
    // 异常列表
    private String currExetype;
    /**
     * Parallel with listExceName: index i of one matches index i of the other, and index 0 is the
     * placeholder with a null id. Spinner positions index both lists directly.
     */
    private List<Long> listExceID;
    private List<String> listExceName;
    private int selectPosition = -1;
    private Long currExeId;
    /**
     * Counts the type 9 rows that showExe has seen. Two or more switches the "其他异常" labels to
     * numbered form.
     */
    private int otherExeSize = 0;

    private String[] ExceStr = new String[20];

    /**
     * Replaced with a new list on each submit. Upload callbacks compare their captured list
     * against this field to tell their own batch from a newer one.
     */
    private List<String> urlList;
    /**
     * Type code derived from the selected label and sent with the appeal. It is null while the
     * placeholder is selected.
     */
    private Integer currType;
    private String address;
    /**
     * Deadline string given to TimeUtil.afterDate each time submit is tapped.
     */
    private String lastAppealTime;
    private ArrayList<HashMap<String, Object>> imageItem;
    private ImageGridViewAdapter simpleAdapter;

    @Override
    protected ActivityAppealsSubmitBinding onCreateViewBinding() {
        return ActivityAppealsSubmitBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        progressDialogUtil = new ProgressDialogUtil();
        appealId = getIntent().getStringExtra("appealId");
        address = getIntent().getStringExtra("address");
        lastAppealTime = getIntent().getStringExtra("lastAppealTime");
        // Defaults to 0 when the extra is missing. It is only forwarded to the order detail
        // screen.
        waybillId = getIntent().getLongExtra("waybillId", 0);
        initView();
        // Exceptions are fetched once, on create. The spinner has no entries until that response
        // arrives and showExe sets its adapter.
        getException();
    }

    private void initView() {
        // 拍照
        takePhotoGridViewUtil = new TakePhotoGridViewUtil(this, bind.gridView1);
        takePhotoGridViewUtil.setImgPerception(imgPerception -> Log.e("TAG", "initView: " + imgPerception));
        bind.tvMerchantAddress.setText(address);
        bind.llAppealOrder.setOnClickListener(v -> {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("waybillId", waybillId);
            startActivity(intent);
        });
        bind.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the reason has at least one character. Photos and
                // an exception choice are not required by this check.
                if (bind.et.getText().length()>0){
                    bind.btn.setEnabled(true);
                    bind.btn.setBackgroundResource(R.drawable.btn_enable);
                }else {
                    bind.btn.setEnabled(false);
                    bind.btn.setBackgroundResource(R.drawable.btn_disable);
                }
            }
        });
        // 提交
        bind.btn.setOnClickListener(v -> {
            // Once the deadline has passed, submission stops here with a toast. Otherwise the
            // current photo list, which may be empty, goes to uploadIMG.
            if (TimeUtil.afterDate(lastAppealTime)) {
                ToastUtil.showShort(this, "已过申诉时效");
            } else
                uploadIMG(takePhotoGridViewUtil.getImgList());
        });
        // 选择异常类型
        bind.sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "请选择" placeholder, paired with a null id. It clears the chosen
                // exception and its type.
                if (position == 0) {
                    currExeId = null;
                    currExetype="";
                    currType = null;
                } else {
                    // The position indexes both parallel lists. For example, position 2 gives the
                    // id and label of the second exception row that showExe added.
                    currExeId = listExceID.get(position);
                    currExetype = listExceName.get(position);
                    // currType is derived from the label text. "其他异常" is tested first so numbered
                    // labels such as "其他异常2" still give 9.
                    if (currExetype.contains("其他异常"))
                        currType = 9;
                    else if (currExetype.contains("顾客地址无法进入"))
                        currType = 8;
                    else if (currExetype.contains("顾客定位错误"))
                        currType = 7;
                    else if (currExetype.contains("联系不上顾客"))
                        currType = 6;
                    else if (currExetype.contains("货品丢失或者损坏"))
                        currType = 5;
                    else if (currExetype.contains("配送途中故障无法配送"))
                        currType = 4;
                    else if (currExetype.contains("商家出餐慢"))
                        currType = 3;
                    else if (currExetype.contains("商家定位错误"))
                        currType = 2;
                    else if (currExetype.contains("联系不上商家"))
                        currType = 1;
                    else if (currExetype.contains("顾客拒收"))
                        currType = 10;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void uploadIMG(ArrayList<String> imgList) {
        // A fresh list for each submit. With no photos, the appeal is sent at once with this empty
        // list and no dialog is shown.
        urlList = new ArrayList<>();
        if (imgList == null || imgList.size() == 0) {
            subAppeal(bind.et.getText().toString(), urlList);
            return;
        }
        // The dialog is shown only when it is not already up, so repeated taps do not stack
        // dialogs.
        if (progressDialogUtil != null && !progressDialogUtil.isShowing()) {
            progressDialogUtil.showProcess(this, "上传中...", true, 5000);
        }
        // All uploads run at once and each success appends its URL. The appeal is sent only when
        // the count equals the number of photos, so URL order follows response order. One failed
        // or non-zero upload means the count never reaches the total, and nothing is submitted.
        // A late answer from an earlier submit is dropped.
        final List<String> batchUrl = urlList;
        for (int i = 0; i < imgList.size(); i++) {
            new UploadLunchRequest(imgList.get(i))
                    .request(this, new VolleyListenerInterface<JSONObject>(this) {
                        @Override
                        public JSONObject onMySuccess(JSONObject result) {
                            Log.e("TAG", "上传图片: " + result);
                            if (batchUrl != urlList) {
                                return null;
                            }
                            int code = result.optInt("code");
                            if (code == 0) {
                                JSONObject data = result.optJSONObject("data");
                                if (data != null) {
                                    String url = data.optString("url");
                                    urlList.add(url);
                                    // imgList is captured by every callback, so its size is the
                                    // target for this batch. For example, with three photos the
                                    // third successful response, in whatever order it arrives,
                                    // triggers the submit.
                                    if (urlList.size() == imgList.size()) {
                                        if (progressDialogUtil != null) {
                                            progressDialogUtil.dismissProcess();
                                        }
                                        subAppeal(bind.et.getText().toString(), urlList);
                                    }
                                }
                            }else {
                                ToastUtil.showShort(AppealsSubmitActivity.this, result.optString("msg"));
                            }
                            return null;
                        }

                        @Override
                        public void onMyError(VolleyError error) {
                            // A transport error only closes the dialog. The other uploads keep
                            // running, but this batch can no longer reach its total.
                            if (progressDialogUtil != null) {
                                progressDialogUtil.dismissProcess();
                            }
                        }
                    });
        }
    }


    /**
     * 提交申诉
     */
    private void subAppeal(String reason, List<String> listUrl) {
        String currExe;
        // When no exception is chosen, the id is sent as an empty string instead of a number.
        if (currExeId == null) {
            currExe = "";
        } else {
            currExe = String.valueOf(currExeId);
        }
        // Arguments, in order: photo URLs, exception id text, type text, appeal id and the reason
        // typed by the user.
        new AppealLaunchRequest(listUrl, currExe, String.valueOf(currType), appealId, reason)
                .request(this, new VolleyListenerInterface<JSONObject>(this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e("TAG", "提交申诉: " + result);
                        int code = result.optInt("code");
                        if (code == 0) {
                            Intent intent = new Intent(AppealsSubmitActivity.this, ViolationAppealsActivity.class);
                            //FLAG_ACTIVITY_CLEAR_TOP	如果intent对应的Activity已经存在于当前Task中
                            // ,会把该Activity上面的所有Activity finish掉，然后直接将intent传递给该Activity
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // finish also covers the case where ViolationAppealsActivity is not
                            // already in the task and a new instance is started on top of this
                            // one.
                            finish();
                        }else {
                            ToastUtil.showShort(AppealsSubmitActivity.this, result.optString("msg"));
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                    }
                });
    }

    /**
     * 获取异常列表
     */
    private void getException() {
        new AppealListExceptionRequest(appealId)
                .request(this, new VolleyListenerInterface<JSONObject>(this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e("TAG", "异常列表: " + result);
                        int code = result.optInt("code");
                        if (code == 0) {
                            JSONArray array = result.optJSONArray("data");
                            showExe(array);
                        }else {
                            ToastUtil.showShort(AppealsSubmitActivity.this, result.optString("msg"));
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                    }
                });
    }

    /**
     * 显示异常下拉
     */
    private void showExe(JSONArray array) {
        // With no exceptions, the whole exception section is hidden and the spinner gets no
        // adapter.
        if (array == null || array.length()==0) {
            bind.llExc.setVisibility(View.GONE);
            return;
        }
        bind.llExc.setVisibility(View.VISIBLE);
        listExceName = new ArrayList<>();
        // Slot 0 is the placeholder in both lists, so real exceptions start at position 1 and line
        // up with their spinner positions.
        listExceName.add(0, "请选择");
        listExceID = new ArrayList<>();
        listExceID.add(0, null);
        // Running suffix used only when the "其他异常" labels are renumbered below.
        int other = 1;
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            String s = object.optString("id");
            long id = -1L;
            // An id that is empty or the literal text "null" leaves id at -1.
            if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, "null")) {
                id = Long.valueOf(s);
            }
            if (id == -1L) {
                return;
            }
            int exceptionType = object.optInt("exceptionType");
            // Each known exceptionType adds a name and its id together, which keeps the two lists
            // aligned. Any other type adds nothing to either list.
            switch (exceptionType) {
                case 1:
                    listExceName.add("联系不上商家");
                    listExceID.add(id);
                    break;
                case 2:
                    listExceName.add("商家定位错误");
                    listExceID.add(id);
                    break;
                case 3:
                    listExceName.add("商家出餐慢");
                    listExceID.add(id);
                    break;
                case 4:
                    listExceName.add("配送途中故障无法配送");
                    listExceID.add(id);
                    break;
                case 5:
                    listExceName.add("货品丢失或者损坏");
                    listExceID.add(id);
                    break;
                case 6:
                    listExceName.add("联系不上顾客");
                    listExceID.add(id);
                    break;
                case 7:
                    listExceName.add("顾客定位错误");
                    listExceID.add(id);
                    break;
                case 8:
                    listExceName.add("顾客地址无法进入");
                    listExceID.add(id);
                    break;
                case 9:
                    listExceName.add("其他异常");
                    listExceID.add(id);
                    otherExeSize++;
                    break;
                case 10:
                    listExceName.add("顾客拒收");
                    listExceID.add(id);
                    break;
            }
        }
        // Example: types 9, 3, 9 give the labels 其他异常1, 商家出餐慢 and 其他异常2. A single type 9 row keeps
        // the plain label 其他异常. The ids keep their positions because only the names are replaced.
        if (otherExeSize >= 2) {
            for (int i = 0; i < listExceName.size(); i++) {
                if (listExceName.get(i).contains("其他异常")) {
                    listExceName.set(i, "其他异常" + other);
                    other++;
                }
            }
        }

        bind.llSp.setOnClickListener(v -> {
            // A size of 1 means only the placeholder is present, so there is nothing to choose and
            // a toast is shown instead of opening the spinner.
            if (listExceName.size() > 1) {
                bind.sp.performClick();
            } else
                ToastUtil.showShort(this, "暂无可选择的异常");
        });
        // The adapter gets an array made from the names in list order, so spinner position i still
        // matches listExceID.get(i).
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner_vp_type,
                listExceName.toArray(new String[0]));
        bind.sp.setAdapter(adapter);
    }

    @Override
    protected String getResourceIdTitle() {
        return "发起申诉";
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog when the screen is destroyed, in case uploads are still pending.
        super.onDestroy();
        imageItem = null;
        if (progressDialogUtil != null) {
            progressDialogUtil.dismissProcess();
        }
    }
}
