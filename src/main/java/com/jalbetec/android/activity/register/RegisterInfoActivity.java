/*
 * A registration screen that works in one of two modes, chosen by an intent extra: identity-card
 * capture or health-certificate capture. In identity mode the user supplies photos of the card
 * front, the card back and the user holding the card, and types a name and card number. Each photo
 * is scaled, Base64-encoded and uploaded, and the server responses fill in the recognized name,
 * gender, number, birth value, expiry and stored file paths. Submitting checks the age, matches
 * the typed values against the recognized ones and asks the server to verify the number, then
 * passes a filled RiderInfo on to a face-check screen. In health mode a certificate photo and an
 * expiry date are collected, or skipped, and the RiderInfo received from the intent is submitted;
 * boolean flags shared by the text watchers, the photo handler and the upload callbacks decide
 * when each submit button is enabled.
 */
package com.jalbetec.android.activity.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.jalbetec.android.R;
import com.jalbetec.android.beans.RiderInfo;
import com.jalbetec.android.databinding.ActivityRegisterInfoBinding;
import com.jalbetec.android.request.register.CheckAuthRequest;
import com.jalbetec.android.request.register.HealthCardRequest;
import com.jalbetec.android.request.register.IdCardBackRequest;
import com.jalbetec.android.request.register.IdCardFrontRequest;
import com.jalbetec.android.request.register.IdCardHandRequest;
import com.jalbetec.android.request.register.SubmitRiderInfoRequest;
import com.jalbetec.android.util.BitmapCompressUtils;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.ImageUtils;
import com.jalbetec.android.util.PMUtil;
import com.jalbetec.android.util.PictureSelectUtil;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.RegexUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.TimeUtil;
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

public class RegisterInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Serves as both the intent extra key and the value that selects identity-card mode; any other
     * value, or no extra, opens health-certificate mode.
     */
    public static String SFZ = "sfz";
    /**
     * Chooser entries: index 0 leads to takePhoto and index 1 to choosePhoto in showDialog.
     */
    private final String[] dataPhoto = {"拍照", "相册"};
    /**
     * Request code matched in onActivityResult for gallery picks; camera results arrive through
     * the PictureSelectUtil callback instead.
     */
    private final int CHOOSE_PHOTO = 10000;
    private String token, id;
    /**
     * Server-side file locations returned by the upload responses, later copied into riderInfo by
     * checkAuth.
     */
    private String riderIdCardFrontPath, riderIdCardBackPath, riderHealthPath, riderIdCardHandPath;
    /**
     * Values the server recognized from the card photos, not from the typed fields; btn_sfz
     * compares the typed name and number against name and idCardNo, and parses birth in yyyyMMdd
     * form for the age check.
     */
    private String name, gender, idCardNo, birth, expirationDate;
    private int riderAge;
    private String currTime;
    /**
     * Which image the next picked photo belongs to: 1 card front, 2 card back, 3 hand-held card, 4
     * health certificate. It is set in onClick before the chooser opens and read by handlePic.
     */
    private int currIv = 0;
    /**
     * Readiness flags: the first five gate the identity submit button in btnSfz, and the last two
     * gate the health submit button in btnJk.
     */
    private boolean sfz_zheng = false, sfz_fan = false, sfz_shou = false,
            sfz_name = false, sfz_num = false, jk = false, jk_date = false;
    /**
     * Held until the health-certificate upload succeeds, because only then is it shown in the
     * preview; recycled in onDestroy.
     */
    private Bitmap jkBit;
    private TimePickerView pvCustomTime;
    private ActivityRegisterInfoBinding bind;
    private ProgressDialogUtil progressDialogUtil;
    private RiderInfo riderInfo;
    private final String TAG = "RegisterInfoActivity";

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
        progressDialogUtil = new ProgressDialogUtil();
    }

    private void initView() {
        // Health mode relies on the RiderInfo passed in here for the identity fields it later
        // submits; a fresh empty one is used when none is passed.
        riderInfo = (RiderInfo) getIntent().getSerializableExtra("riderInfo");
        if (riderInfo == null) {
            riderInfo = new RiderInfo();
        }

        // "NONE" is the fallback when nothing has been saved; checkAuth parses id as a long.
        token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        id = SharedPreferencesUtil.getString(this, "save_id", "NONE");

        bind.included.tvTopTitleNew.setText("注册信息");
        bind.included.llTopBack.setOnClickListener(v -> {
            finish();
        });

        // TextUtils.equals accepts a null extra, so a missing extra falls into the health branch.
        String sfz = getIntent().getStringExtra(SFZ);
        if (TextUtils.equals(sfz, SFZ)) {
            bind.riLlJk.setVisibility(View.GONE);
            bind.riLlSfz.setVisibility(View.VISIBLE);
            initSfz();
        } else {
            bind.riLlJk.setVisibility(View.VISIBLE);
            bind.riLlSfz.setVisibility(View.GONE);
            // The date picker must exist before any click on tv_jk_date, which is wired only in
            // initJkz, so it is built in this branch only.
            initTime();
            initJkz();
        }
    }

    private void initJkz() {
        // The top-right action lets the user submit without a health certificate; it is hidden in
        // identity mode.
        bind.included.tvTopOther.setText("跳过并提交");
        bind.included.tvTopOther.setTextColor(getColor(R.color.tv_478BF7));
        bind.included.tvTopOther.setOnClickListener(this);
        bind.included.tvTopOther.setVisibility(View.VISIBLE);
        bind.autoTvJkzTip.setVisibility(View.VISIBLE);

        bind.llJk.setOnClickListener(this);
        bind.btnJk.setOnClickListener(this);
        bind.tvJkDate.setOnClickListener(this);
        bind.tvJkDateClear.setOnClickListener(this);

        // Starts disabled; btnJk enables it once a certificate upload has succeeded and a date has
        // been picked.
        bind.btnJk.setEnabled(false);
        bind.btnJk.setBackgroundResource(R.drawable.btn_disable);
    }

    private void initSfz() {
        bind.autoTvJkzTip.setVisibility(View.GONE);
        bind.included.tvTopOther.setVisibility(View.GONE);

        bind.llSfzZheng.setOnClickListener(this);
        bind.llSfzFan.setOnClickListener(this);
        bind.llSfzShou.setOnClickListener(this);
        bind.btnSfz.setOnClickListener(this);

        // Starts disabled; btnSfz enables it once all three photos are chosen and both text fields
        // pass their checks.
        bind.btnSfz.setEnabled(false);
        bind.btnSfz.setBackgroundResource(R.drawable.btn_disable);

        bind.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts, including text made only of spaces; the trimmed text
                // is compared later on submit.
                if (bind.etName.getText().toString().length() > 0) {
                    sfz_name = true;
                    btnSfz();
                } else {
                    sfz_name = false;
                    btnSfz();
                }
            }
        });

        bind.etSfzNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = bind.etSfzNum.getText().toString();
                // Shorter input is simply not ready. At 18 or more characters RegexUtil.isSfz
                // decides, and a failing value shows a toast on every further edit until it passes
                // or drops below 18.
                if (str.length()>=18){
                    if (RegexUtil.isSfz(str)){
                        sfz_num = true;
                        btnSfz();
                    }else {
                        sfz_num = false;
                        btnSfz();
                        ToastUtil.showShort(RegisterInfoActivity.this,"身份证号格式错误");
                    }
                } else {
                    sfz_num = false;
                    btnSfz();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Photo tiles record the target slot in currIv before opening the chooser, since handlePic
        // reads it once a photo returns.
        switch (v.getId()) {
            case R.id.ll_sfz_zheng:
                currIv = 1;
                showDialog();
                break;
            case R.id.ll_sfz_fan:
                currIv = 2;
                showDialog();
                break;
            case R.id.ll_sfz_shou:
                currIv = 3;
                showDialog();
                break;
            case R.id.ll_jk:
                currIv = 4;
                showDialog();
                break;
            case R.id.tv_jk_date:
                pvCustomTime.show();
                break;
            case R.id.btn_sfz:
                //处理身份证信息
                try {
                    // Age comes from the birth value recognized on the card front, not from the
                    // typed number; any exception thrown while parsing birth or computing the age
                    // is caught below, so the click then only logs.
                    riderAge = TimeUtil.age(TimeUtils.string2Date(birth, "yyyyMMdd").getTime(), TimeUtils.getNowDate().getTime());
                    // Example: a computed riderAge of 17 stops here with a toast and no server
                    // call, while 18 or more goes on to the name and number checks.
                    if (riderAge < 18) {
                        ToastUtil.showShort(this, "未满18周岁无法完成实名认证");
                    } else {
                        // The typed name is trimmed before matching but the typed number is not,
                        // so a trailing space in the number field fails the match.
                        if (!TextUtils.equals(bind.etName.getText().toString().trim(), name)) {
                            ToastUtil.showShort(this, "姓名不一致");
                        } else if (!TextUtils.equals(bind.etSfzNum.getText().toString(), idCardNo)) {
                            ToastUtil.showShort(this, "身份证号不一致");
                        } else {
                            checkAuth();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "保存骑手信息: " + e);
                }
                break;
            case R.id.btn_jk:
                // The text is whatever the picker last set; btnJk enables this button only while
                // jk_date is true, so it is non-empty here.
                riderInfo.setHealthCertificateExpireDate(bind.tvJkDate.getText().toString());
                submitRiderInfo();
                break;
            case R.id.tv_top_other:
                // Skipping clears both health fields so the submission carries empty values rather
                // than a path that case 4 of upload may already have written into riderInfo.
                riderInfo.setRiderHealthPath("");
                riderInfo.setHealthCertificateExpireDate("");
                submitRiderInfo();
                break;
            case R.id.tv_jk_date_clear:
                // Clearing the date also disables the submit button through btnJk.
                bind.tvJkDate.setText("");
                bind.tvJkDateClear.setVisibility(View.GONE);
                jk_date = false;
                btnJk();
                break;
        }
    }

    private void checkAuth(){
        // Verification is keyed only on the recognized idCardNo; the typed values have already
        // been matched against it in onClick.
        new CheckAuthRequest(idCardNo).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e(TAG, "查验身份: " + response );
                // optInt yields 0 when code is absent, so a response without a code field takes
                // the success branch.
                int code = response.optInt("code");
                if (code==0){
                    riderInfo.setRiderName(name);
                    riderInfo.setRiderIdCardNo(idCardNo);
                    riderInfo.setIdCardExpireDate(expirationDate);
                    riderInfo.setId(Long.parseLong(id));
                    riderInfo.setRiderIdCardFrontPath(riderIdCardFrontPath);
                    riderInfo.setRiderIdCardBackPath(riderIdCardBackPath);
                    riderInfo.setRiderIdCardHandPath(riderIdCardHandPath);
                    // Any gender value other than this exact match, including an empty one, maps
                    // to 1.
                    if (TextUtils.equals(gender,"男")){
                        riderInfo.setRiderGender(0);
                    }else {
                        riderInfo.setRiderGender(1);
                    }
                    riderInfo.setRiderAge(riderAge);

                    ToastUtil.showShort(RegisterInfoActivity.this,"核验成功");
                    Intent intent;
                    // The next screen depends on PMUtil's container check; either one receives the
                    // filled riderInfo, and this activity is not finished, so going back returns
                    // here.
                    if(PMUtil.Companion.isIsuladContainer()){
                        intent = new Intent(RegisterInfoActivity.this, FaceStartActivity.class);
                    }else {
                        intent = new Intent(RegisterInfoActivity.this, CheckFaceWayActivity.class);
                    }
                    intent.putExtra("riderInfo", riderInfo);
                    startActivity(intent);
                }else {
                    ToastUtil.showShort(RegisterInfoActivity.this,response.optString("msg"));
                }
                return null;
            }
            @Override
            public void onMyError(VolleyError error) {
                // Network failures are only logged; the user sees no message.
                Log.e(TAG, "查验身份: " + error );
            }
        });
    }

    /**
     * All five must hold. The photo flags become true as soon as a photo is picked, before its
     * upload answers, and fall back to false only when the server replies with a non-zero code.
     */
    private void btnSfz() {
        if (sfz_zheng && sfz_fan && sfz_shou && sfz_name && sfz_num) {
            bind.btnSfz.setBackgroundResource(R.drawable.btn_enable);
            bind.btnSfz.setEnabled(true);
        } else {
            bind.btnSfz.setBackgroundResource(R.drawable.btn_disable);
            bind.btnSfz.setEnabled(false);
        }
    }

    /**
     * jk turns true only after the certificate upload succeeds, unlike the identity photo flags.
     */
    private void btnJk() {
        if (jk && jk_date) {
            bind.btnJk.setBackgroundResource(R.drawable.btn_enable);
            bind.btnJk.setEnabled(true);
        } else {
            bind.btnJk.setBackgroundResource(R.drawable.btn_disable);
            bind.btnJk.setEnabled(false);
        }
    }

    private void initTime() {
        // onTimeSelect runs only when returnData is called from the custom finish button and
        // formats the day as yyyy-MM-dd for display and submission; the picker opens on the
        // current day and shows only the year, month and day wheels.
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
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(v1 -> {
                            // returnData triggers onTimeSelect above before the picker closes.
                            pvCustomTime.returnData();
                            pvCustomTime.dismiss();
                        });

                        ivCancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
                    }
                })
                .setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setTitleBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "", "", "")
                .build();
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择一种方式");
        builder.setIcon(R.mipmap.logo);
        // A single-element array lets the choice be written inside the lambda and read later
        // inside the permission callback.
        final int[] which = {0};
        // -1 means no entry is preselected; the listener fires as soon as an entry is tapped.
        builder.setSingleChoiceItems(dataPhoto, -1, (dialog, w) -> {
            which[0] = w;
            // The camera and photo permissions (PictureSelectUtil.PERMISSIONS) must all be granted
            // before either source is opened.
            if (XXPermissions.isGranted(RegisterInfoActivity.this, PictureSelectUtil.PERMISSIONS)) {
                if (which[0] == 0) {
                    //拍照
                    takePhoto();
                } else {
                    //相册
                    choosePhoto();
                }
            } else {
                // When permissions are missing, an explanation dialog comes first. Its positive
                // button requests them and proceeds only if all are granted; its negative button
                // does nothing.
                DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(RegisterInfoActivity.this);
                dialogBaseUtil.showBaseDialog("权限申请", "该功能为拍照、相册功能，需要使用相机、存储权限" +
                        "权限才能获取图片", "", "我知道了", false
                        , new DialogBaseUtil.BtnOnclick() {
                            @Override
                            public void onPosBtn() {
                                XXPermissions.with(RegisterInfoActivity.this)
                                        .permission(PictureSelectUtil.PERMISSIONS)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    if (which[0] == 0) {
                                                        //拍照
                                                        takePhoto();
                                                    } else {
                                                        //相册
                                                        choosePhoto();
                                                    }
                                                }
                                            }
                                        });

                                // The explanation dialog closes right after the request starts,
                                // without waiting for the user's answer.
                                dialogBaseUtil.dismissBaseDialog();
                            }

                            @Override
                            public void onNavBtn() {

                            }
                        });
            }
            // The chooser closes after every tap, whichever permission path was taken.
            dialog.dismiss();
        });
        builder.show();
    }

    private void choosePhoto() {
        // ACTION_PICK with an image type lets the user pick from a gallery app; the result comes
        // back through onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result without data, ends here before the request code is
        // checked.
        if (data == null) {
            return;
        }

        if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            handlePic(uri);
        }
    }

    private void takePhoto() {
        // CAMERA_DIRECT is set to 0 before the camera opens and back to 1 once a photo returns.
        PictureSelectUtil.CAMERA_DIRECT = 0;
        PictureSelectUtil.with(this).camera().setCallback(new PictureSelectUtil.OnCallback() {
            @Override
            public void onCallback(Uri uri) {
                PictureSelectUtil.CAMERA_DIRECT = 1;
                handlePic(uri);
            }
        }).select();
    }

    private void handlePic(Uri uri) {
        try {
            // The same path serves camera and gallery URIs; any failure while opening or decoding
            // is caught at the end and only logged, which leaves the flags unchanged.
            InputStream is = getContentResolver().openInputStream(uri);
            Bitmap img = BitmapFactory.decodeStream(is);
            is.close();
            // The scaled bitmap is both the preview and the source of the Base64 payload sent by
            // upload.
            Bitmap zoom = BitmapCompressUtils.imageZoom(img, 100);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            zoom.compress(Bitmap.CompressFormat.JPEG, 75, bos);
            String base64 = ImageUtils.bitmapToBase64(zoom);
            // currIv picks the slot. For slots 1 to 3 the preview and the flag change at once,
            // while slot 4 waits for the server.
            switch (currIv) {
                case 1:
                    //正面
                    bind.ivSfzZheng.setImageBitmap(zoom);
                    bind.ivSfzZhengTip.setVisibility(View.GONE);
                    sfz_zheng = true;
                    btnSfz();
                    upload(1, base64);
                    break;
                case 2:
                    //反面
                    bind.ivSfzFan.setImageBitmap(zoom);
                    bind.ivSfzFanTip.setVisibility(View.GONE);
                    sfz_fan = true;
                    btnSfz();
                    upload(2, base64);
                    break;
                case 3:
                    //手持
                    bind.ivSfzShou.setImageBitmap(zoom);
                    bind.ivSfzShouTip.setVisibility(View.GONE);
                    sfz_shou = true;
                    btnSfz();
                    upload(3, base64);
                    break;
                case 4:
                    //健康证
                    jkBit = zoom;
                    // The progress dialog cannot be cancelled; both callbacks of the health upload
                    // close it.
                    progressDialogUtil.showProcess(RegisterInfoActivity.this, "正在上传", false);
                    bind.ivJkTip.setVisibility(View.GONE);
                    upload(4, base64);
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "handlePic: " + e);
        }
    }

    private void upload(int flag, String photo) {
        // Each flag has its own request type and callback, and every request sends the token with
        // the Base64 photo.
        switch (flag) {
            case 1:
                //身份证正面
                new IdCardFrontRequest(token, photo).request(this, new VolleyListenerInterface<JSONObject>(RegisterInfoActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject response) {
                        Log.e(TAG, "身份证正面: " + response);
                        int code = response.optInt("code");
                        if (code == 0) {
                            //成功
                            JSONObject data = response.optJSONObject("data");
                            // On success these recognized values replace any from an earlier front
                            // photo; if data is absent, the previous values stay.
                            if (data != null) {
                                name = data.optString("name");
                                riderIdCardFrontPath = data.optString("filePath");
                                gender = data.optString("gender");//性别
                                idCardNo = data.optString("idCardNo");//身份证号
                                birth = data.optString("birth");//生日

                                Log.e(TAG, "IdCardFrontRequest: "
                                        + name +
                                        gender +
                                        idCardNo +
                                        birth
                                );
                            }
                        } else {
                            //失败
                            String msg = response.optString("msg");
                            ToastUtil.showShort(RegisterInfoActivity.this, msg);
                            // A rejected front photo resets its flag while the preview stays in
                            // place, so the user must pick again.
                            sfz_zheng = false;
                            btnSfz();
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        // A network error is only logged; sfz_zheng keeps the value handlePic set.
                        Log.e("TAG", "onMyError: " + error);
                    }
                });
                break;
            case 2:
                //身份证反面
                new IdCardBackRequest(token, photo).request(this, new VolleyListenerInterface<JSONObject>(RegisterInfoActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject response) {
                        Log.e(TAG, "身份证反面: " + response);
                        int code = response.optInt("code");
                        if (code == 0) {
                            //成功
                            JSONObject data = response.optJSONObject("data");
                            if (data != null) {
                                // The back photo supplies the card expiry and its own file path
                                // under "filePath".
                                expirationDate = data.optString("expirationDate");//到期时间
                                riderIdCardBackPath = data.optString("filePath");
                            }
                        } else {
                            //失败
                            String msg = response.optString("msg");
                            ToastUtil.showShort(RegisterInfoActivity.this, msg);
                            sfz_fan = false;
                            btnSfz();
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        Log.e("TAG", "onMyError2: " + error);
                    }
                });
                break;
            case 3:
                new IdCardHandRequest(token, photo).request(this, new VolleyListenerInterface<JSONObject>(RegisterInfoActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject response) {
                        Log.e(TAG, "手持身份证: " + response);
                        int code = response.optInt("code");
                        if (code == 0) {
                            //成功
                            JSONObject data = response.optJSONObject("data");
                            if (data != null) {
                                // Unlike the two card sides, the hand-held photo's location is
                                // read from "url".
                                riderIdCardHandPath = data.optString("url");
                            }
                        } else {
                            //失败
                            String msg = response.optString("msg");
                            ToastUtil.showShort(RegisterInfoActivity.this, msg);
                            sfz_shou = false;
                            btnSfz();
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        Log.e("TAG", "onMyError2: " + error);
                    }
                });
                break;
            case 4:
                new HealthCardRequest(token, photo).request(this, new VolleyListenerInterface<JSONObject>(RegisterInfoActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject response) {
                        // Closed first so the dialog goes away whatever the response says.
                        progressDialogUtil.dismissProcess();
                        Log.e(TAG, "健康证: " + response);
                        int code = response.optInt("code");
                        if (code == 0) {
                            //成功
                            JSONObject data = response.optJSONObject("data");
                            if (data != null) {
                                riderHealthPath = data.optString("url");
                                // Written straight into riderInfo, so the skip action must clear
                                // it explicitly.
                                riderInfo.setRiderHealthPath(riderHealthPath);
                                // The preview shows the certificate only once the server accepts
                                // it.
                                bind.ivJk.setImageBitmap(jkBit);
                                jk = true;
                                btnJk();
                            }
                        } else {
                            //失败
                            String msg = response.optString("msg");
                            ToastUtil.showShort(RegisterInfoActivity.this, msg);
                            // A rejected certificate disables submit; any earlier preview remains.
                            jk = false;
                            btnJk();
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        progressDialogUtil.dismissProcess();
                        Log.e("TAG", "onMyError2: " + error);
                    }
                });
                break;
        }
    }

    private void submitRiderInfo() {
        // Sends every field of riderInfo, including the face path set outside this screen. Only
        // the two health-mode actions call this, so identity mode never reaches it.
        new SubmitRiderInfoRequest(token,
                riderInfo.getId(),
                riderInfo.getRiderGender(),
                riderInfo.getRiderAge(),
                riderInfo.getRiderName(),
                riderInfo.getRiderIdCardNo(),
                riderInfo.getIdCardExpireDate(),
                riderInfo.getHealthCertificateExpireDate(),
                riderInfo.getRiderIdCardFrontPath(),
                riderInfo.getRiderIdCardBackPath(),
                riderInfo.getRiderIdCardHandPath(),
                riderInfo.getRiderFacePath(),
                riderInfo.getRiderHealthPath()).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e(TAG, "保存骑手信息: " + response);
                int code = response.optInt("code");
                // On success the registration-complete screen opens with a custom transition; this
                // activity stays on the back stack.
                if (code == 0) {
                    //成功
                    Intent intent = new Intent(RegisterInfoActivity.this, RegisterSuccessActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
                } else {
                    ToastUtil.showShort(RegisterInfoActivity.this, response.optString("msg"));
                }
                return null;
            }

            // Failures are ignored here, so the user gets no feedback.
            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on the first touch of a gesture, so moves and lifts do not trigger hiding
        // again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // The focused view is tested rather than the touched one: the keyboard hides only when
            // an EditText has focus and the touch lands outside its bounds.
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            // Example: an EditText at screen position (100, 200) sized 300 by 50 gives right 400
            // and bottom 250; a touch at (150, 300) lies below bottom, so the method returns true
            // and the keyboard hides.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The strict comparisons treat a touch exactly on an edge as outside the field.
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        // 焦点不是EditText时不隐藏键盘
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity.
        progressDialogUtil.dismissProcess();
        if (jkBit != null){
            // Set only after a health photo is picked; recycling frees its pixels, so it must not
            // be drawn afterwards.
            jkBit.recycle();
        }
    }

}
