/*
 * Serves two modes, chosen by the SFZ intent extra: a read-only view of the rider's ID-card images
 * and number, or a health-card editor. In editor mode the rider picks a photo from the camera or
 * gallery; handlePic decodes and scales it, converts it to a string and uploads it, and the
 * returned URL is kept in riderHealthPath. An expiry date is picked from a year-month-day wheel.
 * The save button is enabled only while both the upload flag jk and the date flag jk_date are
 * true. Saving sends the date and the URL together. Touches outside a focused EditText hide the
 * soft keyboard.
 */
package com.jalbetec.android.activity.my.personCenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.jalbetec.android.R;
import com.jalbetec.android.databinding.ActivityRegisterInfoBinding;
import com.jalbetec.android.request.register.HealthCardRequest;
import com.jalbetec.android.request.rider.RiderHealthyCardRequest;
import com.jalbetec.android.request.rider.RiderIdCardRequest;
import com.jalbetec.android.request.rider.SavaHealthyCardInfoRequest;
import com.jalbetec.android.util.BitmapCompressUtils;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.ImageUtils;
import com.jalbetec.android.util.PictureSelectUtil;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 更改健康证页面
 */
public class PersonCenterInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both the extra key and the value that selects ID-card mode; the caller puts SFZ under SFZ.
     */
    public static String SFZ = "sfz";

    private ActivityRegisterInfoBinding bind;
    private String currTime;
    private TimePickerView pvCustomTime;
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Index 0 is camera and index 1 is gallery; showDialog branches on that index.
     */
    private String[] dataPhoto = {"拍照", "相册"};
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private final int CHOOSE_PHOTO = 10000;
    /**
     * Read in initView; falls back to "NONE" when no token is saved, and is sent with the
     * health-card upload.
     */
    private String token;
    /**
     * Stays 0 until the photo row is tapped, then becomes 4; handlePic and upload act only when it
     * is 4.
     */
    private int currIv = 0;

    /**
     * Set from the upload response's "url"; submitHealth sends nothing while it is unset.
     */
    private String riderHealthPath;
    /**
     * jk is true after an upload succeeds and false after one fails.
     */
    private boolean jk = false;
    /**
     * jk_date is true after a date is picked and false after it is cleared.
     */
    private boolean jk_date = false;

    /**
     * Taken from the date text at the moment the save button is tapped.
     */
    private String expirationDate;
    /**
     * The scaled bitmap from the last picked photo; it is shown in ivJk only after the upload
     * succeeds and is recycled in onDestroy.
     */
    private Bitmap jkBit;

    private String TAG = "PersonCenterInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityRegisterInfoBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

        initView();
        // Created after initView, but it is first used only when a photo is picked, so the initial
        // fetch does not depend on it.
        progressDialogUtil = new ProgressDialogUtil();
    }

    private void initView() {

        token = SharedPreferencesUtil.getString(PersonCenterInfoActivity.this, "save_token", "NONE");
        //说明文字
        bind.tvSfzTip.setText("身份证件");

        //返回键
        bind.included.llTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getStringExtra returns null when the extra is absent, so TextUtils.equals is false and
        // the screen falls to health-card mode.
        if (TextUtils.equals(getIntent().getStringExtra(SFZ), SFZ)) {
            //身份证
            //获取身份证
            getSfz();
            bind.riLlJk.setVisibility(View.GONE);
            bind.btnSfz.setVisibility(View.GONE);
            bind.llName.setVisibility(View.GONE);
            bind.tvSfzBackTip.setVisibility(View.GONE);
            bind.tvSfzFontTip.setVisibility(View.GONE);
            bind.tvSfzShouTip.setVisibility(View.GONE);
            bind.riLlSfz.setVisibility(View.VISIBLE);
            // The number field is disabled, making ID-card mode display-only; no upload or save
            // controls are shown.
            bind.etSfzNum.setEnabled(false);

            bind.included.tvTopTitleNew.setText("我的身份证");

        } else {
            //健康证
            //获取健康证
            getHealthCard();
            bind.riLlJk.setVisibility(View.VISIBLE);
            bind.riLlSfz.setVisibility(View.GONE);
            // The picker exists only in this mode, which is also the only mode where the date
            // field's click listener is registered.
            initTime();

            bind.included.tvTopTitleNew.setText("我的健康证");

            //健康证

            bind.llJk.setOnClickListener(this);
            bind.btnJk.setOnClickListener(this);
            // Starts disabled until btnJk sees both flags true.
            bind.btnJk.setEnabled(false);
            bind.btnJk.setBackgroundResource(R.drawable.btn_disable);
            bind.tvJkDateClear.setOnClickListener(this);
            bind.tvJkDate.setOnClickListener(this);
        }

    }

    /**
     * 获取身份证
     */
    private void getSfz() {
        new RiderIdCardRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {

                Log.e(TAG, "获取身份证: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject jsonData = result.optJSONObject("data");
                    if (jsonData != null) {
                        String riderIdCardFrontPath = jsonData.optString("riderIdCardFrontPath");
                        String riderIdCardBackPath = jsonData.optString("riderIdCardBackPath");
                        String riderIdCardHandPath = jsonData.optString("riderIdCardHandPath");
                        String riderIdCardNumber = jsonData.optString("riderIdCardNumber");
                        loadImg(riderIdCardFrontPath, bind.ivSfzZheng);
                        bind.ivSfzZhengTip.setVisibility(View.GONE);
                        loadImg(riderIdCardBackPath, bind.ivSfzFan);
                        bind.ivSfzFanTip.setVisibility(View.GONE);
                        loadImg(riderIdCardHandPath, bind.ivSfzShou);
                        bind.ivSfzShouTip.setVisibility(View.GONE);

                        bind.etSfzNum.setText(riderIdCardNumber);

                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(PersonCenterInfoActivity.this, msg);
                }

                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });

    }


    /**
     * 获取健康证
     */
    private void getHealthCard() {
        new RiderHealthyCardRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "获取健康证: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject jsonData = result.optJSONObject("data");
                    if (jsonData != null) {
                        String url = jsonData.optString("url");
                        String expireDate = jsonData.optString("expireDate");
                        loadImg(url, bind.ivJk);
                        bind.ivJkTip.setVisibility(View.GONE);
                        // Shows empty text when StringUtils.isNotNull rejects the returned date.
                        bind.tvJkDate.setText(StringUtils.isNotNull(expireDate) ? expireDate : "");
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(PersonCenterInfoActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Marks the health-card slot so the photo that comes back is routed to the health-card
            // upload.
            case R.id.ll_jk: {//拍照健康证
                currIv = 4;
                showDialog();
                break;
            }
            case R.id.btn_jk: {
                // Whatever the date view shows is sent, which can only be a picked date because
                // clearing it also disables this button.
                expirationDate = bind.tvJkDate.getText().toString();
                submitHealth();
                break;
            }

            case R.id.tv_jk_date_clear: {
                // Clearing the date drops jk_date, so btnJk disables saving even if an upload
                // succeeded.
                bind.tvJkDate.setText("");
                bind.tvJkDateClear.setVisibility(View.GONE);
                jk_date = false;
                btnJk();
                break;
            }
            case R.id.tv_jk_date: {
                pvCustomTime.show();
                break;
            }
        }

    }

    private void loadImg(String url, ImageView iv) {
        // A response that arrives while the activity is closing skips the Glide load instead of
        // targeting a closing screen.
        if (!isFinishing()) {
            Glide.with(PersonCenterInfoActivity.this).load(url).into(iv);
        }
    }

    private void btnJk() {
        // Example: upload succeeded (jk true) but no date picked (jk_date false), so the button
        // stays disabled with the disabled background; only both true enables it.
        if (jk && jk_date) {
            bind.btnJk.setBackgroundResource(R.drawable.btn_enable);
            bind.btnJk.setEnabled(true);
        } else {
            bind.btnJk.setBackgroundResource(R.drawable.btn_disable);
            bind.btnJk.setEnabled(false);
        }
    }


    private void initTime() {
        //初始化
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                bind.tvJkDate.setText(currTime);
                bind.tvJkDateClear.setVisibility(View.VISIBLE);
                jk_date = true;
                btnJk();
            }


        })
                .setLayoutRes(R.layout.time_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        // returnData hands the wheel's current date to the OnTimeSelectListener
                        // above before the picker closes; cancel only dismisses, keeping the
                        // previous date and flag.
                        tvSubmit.setOnClickListener(v1 -> {
                            //返回数据
                            pvCustomTime.returnData();
                            pvCustomTime.dismiss();
                        });
                        ivCancel.setOnClickListener(v12 -> {
                            pvCustomTime.dismiss();
                        });
                    }
                })
                .setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .isCenterLabel(false) //是否只显示中间的label，默认显示三个
                .setTitleBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "", "", "")
                .build();
    }

    private void showDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择一种方式");
        builder.setIcon(R.mipmap.logo);
        // No item is preselected (-1); the dialog is dismissed right after any choice, whether or
        // not permissions were already held.
        builder.setSingleChoiceItems(dataPhoto, -1, (dialog, which) -> {

            // All the photo permissions must already be granted to go straight to capture. Otherwise
            // an explanation dialog is shown first, then the request.
            if (XXPermissions.isGranted(PersonCenterInfoActivity.this, PictureSelectUtil.PERMISSIONS)) {
                if (which == 0) {
                    takePhoto(); //拍照
                } else {
                    choosePhoto(); //相册
                }
            } else {
                DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
                dialogBaseUtil.showBaseDialog("权限申请", "该功能为拍照、相册功能，需要使用相机、存储权限权限才能获取图片", "", "我知道了", false, new DialogBaseUtil.BtnOnclick() {
                    @Override
                    public void onPosBtn() {
                        XXPermissions.with(PersonCenterInfoActivity.this)
                                // 申请多个权限
                                .permission(PictureSelectUtil.PERMISSIONS)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // A partial grant does nothing, so the rider must tap the
                                        // row again after granting the rest.
                                        if (all) {
                                            if (which == 0) {
                                                takePhoto(); //拍照
                                            } else {
                                                choosePhoto(); //相册
                                            }
                                        }
                                    }
                                });

                        dialogBaseUtil.dismissBaseDialog();
                    }

                    @Override
                    public void onNavBtn() {

                    }
                });
            }
            dialog.dismiss();
        })
                .show();

    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    //拿相册返回
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick is handled; a cancelled pick leaves the previous image
        // and the flags unchanged.
        if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            handlePic(uri);
        }
    }

    private void takePhoto() {

        // The static CAMERA_DIRECT flag is set to 0 before capture and set to 1 once a picture
        // comes back, before the image is handled.
        PictureSelectUtil.CAMERA_DIRECT = 0;
        PictureSelectUtil.with(this)
                .camera()
                .setCallback(new PictureSelectUtil.OnCallback() {
                    @Override
                    public void onCallback(Uri uri) {
                        PictureSelectUtil.CAMERA_DIRECT = 1;
                        handlePic(uri);
                    }
                })
                .select();

    }

    private void handlePic(Uri uri) {
        try {
            byte[] datas;
            Bitmap bit;
            // try-with-resources closes the content stream even when decoding throws.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bit = BitmapFactory.decodeStream(in);
            }
            //缩放裁剪
            bit = BitmapCompressUtils.imageZoom(bit, 100.0);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bit.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            datas = baos.toByteArray();
            String s = ImageUtils.bitmapToBase64(bit);

            // Photos arriving while currIv is not 4 are decoded and then discarded.
            if (currIv == 4) {//拍照健康证
                jkBit = bit;
                //隐藏提示
                bind.ivJkTip.setVisibility(View.GONE);
                //保存健康照片
                upload(4, s);
                // Shown right after the upload request is started; both upload callbacks dismiss
                // it, and onDestroy dismisses it as well.
                progressDialogUtil.showProcess(PersonCenterInfoActivity.this, "正在上传", false);
            }
        } catch (Exception e) {
            Log.e(TAG, "handlePic: " + e);
        }


    }

    private void upload(int currIv, String s) {
        if (currIv == 4) {//健康证
            new HealthCardRequest(token, s).request(PersonCenterInfoActivity.this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    progressDialogUtil.dismissProcess();
                    Log.e(TAG, "健康证: " + result);
                    if (result.optInt("code") == 0) {
                        JSONObject jsonData = result.optJSONObject("data");
                        if (jsonData != null) {

                            // jk becomes true even if "url" is missing, in which case
                            // riderHealthPath is "" and submitHealth will not send.
                            riderHealthPath = jsonData.optString("url");
                            bind.ivJk.setImageBitmap(jkBit);
                            jk = true;
                            btnJk();
                        }
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(PersonCenterInfoActivity.this, msg);
                        // A failed upload after an earlier success turns jk off, so the rider must
                        // upload again before saving.
                        jk = false;
                        btnJk();
                    }

                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {
                    // A network error only closes the progress dialog; jk and the displayed image
                    // keep their previous state.
                    progressDialogUtil.dismissProcess();
                    Log.e("TAG", "onMyError2: " + error);
                }
            });
        }
    }

    /**
     * 提交健康证到服务器
     */
    private void submitHealth() {
        // Returns silently, with no request and no message, when no upload URL has been stored.
        if (!StringUtils.isNotNull(riderHealthPath)) {
            return;
        }

        new SavaHealthyCardInfoRequest(expirationDate, riderHealthPath).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "健康证保存: " + result);
                if (result.optInt("code") == 0) {
                    Log.e(TAG, "健康证:保存成功");
                    ToastUtil.showShort(PersonCenterInfoActivity.this, "保存成功");
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(PersonCenterInfoActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialogUtil.dismissProcess();
        if (jkBit != null) {
            // Frees the pixel memory of the last picked bitmap, which was also the one set on
            // ivJk.
            jkBit.recycle();
        }

    }


    /**
     * 点击屏幕空白处去除输入框焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the finger-down event is checked; the event is always passed on to super, so the
        // tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(PersonCenterInfoActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击位置是否在当前输入框之外，是则需要隐藏软键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Example: an EditText at left 100, top 200, width 300, height 50 gives right 400 and
        // bottom 250; a touch at (150, 220) is inside and returns false, while (50, 220) returns
        // true. The comparisons are strict, so a touch exactly on an edge counts as outside.
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

}
