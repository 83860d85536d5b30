/*
 * Collects proof-of-delivery photos for one waybill and, once they are uploaded, asks the server
 * to mark the order complete. The user picks or shoots a delivery-location photo and a goods
 * photo, each stamped with a server time mark and kept as a bitmap, plus optional extra images
 * that a grid helper holds as base64 strings. Pressing report requests upload links and uploads
 * each image to its link while counting the uploads still pending. Only when the last upload
 * finishes without error does it send the completion request with the waybill id and coordinates.
 * A progress dialog opened at report time is closed when the flow stops on an error or when the
 * completion request answers.
 */
package com.jalbetec.android.activity.order;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityProofDeliveryBinding;
import com.jalbetec.android.databinding.DialogeCameraBinding;
import com.jalbetec.android.dialog.BigPhotoDialog;
import com.jalbetec.android.request.order.CompleteOrderRequest;
import com.jalbetec.android.request.order.DeliveryProofWaterMarkRequest;
import com.jalbetec.android.request.order.OssImgUploadLinkRequest;
import com.jalbetec.android.util.BitmapCompressUtils;
import com.jalbetec.android.util.GlideEngine;
import com.jalbetec.android.util.GlideUtils;
import com.jalbetec.android.util.ImageUtils;
import com.jalbetec.android.util.PictureSelectUtil;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TakePhotoGridViewUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.VolleyRequestUtil;
import com.jalbetec.android.util.WatermarkUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc 上传送达证明
 */
public class ProofDeliveryActivity extends BaseActivity<ActivityProofDeliveryBinding> {

    private final String TAG = ProofDeliveryActivity.class.getSimpleName();
    private ActivityProofDeliveryBinding bind;
    /**
     * Waybill id from the intent; 0, the default when the extra is missing, makes both uploadImg
     * and orderCom return without doing anything.
     */
    private long waybillId = 0;
    /**
     * Weak references to the location and goods photos; the click, delete and submit code all
     * treat a null reference or a cleared referent as no photo chosen.
     */
    private WeakReference<Bitmap> locBitmapWeakReference, goodsBitmapWeakReference;
    /**
     * Strong references that keep the chosen photos alive until they are deleted.
     */
    private Bitmap locBitmap, goodsBitmap;
    /**
     * Number of photo uploads still in flight, and whether any of them failed.
     */
    private int pendingUploads;
    private boolean uploadFailed;
    /**
     * Owns the extra-image grid; its getImgList returns the images as base64 strings, which are
     * decoded here for preview and upload.
     */
    private TakePhotoGridViewUtil takePhotoGridViewUtil;
    private DWApplication dwApp;
    /**
     * Delivery coordinates from the intent; when either is empty, orderCom fills it from the
     * application's last known position and keeps it for later attempts.
     */
    private String lat, lng;
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Snapshot of the grid images taken when report is pressed; uploadOssImg reads it by the same
     * index as the server's "other" entries, so entry i uploads image i.
     */
    private ArrayList<String> imgBase64List;

    @Override
    protected ActivityProofDeliveryBinding onCreateViewBinding() {
        return ActivityProofDeliveryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding, progress helper and application are stored before initView, because
        // initView and its listeners use these fields.
        bind = getBind();
        progressDialogUtil = new ProgressDialogUtil();
        dwApp = (DWApplication) getApplication();
        initView();
    }


    private void initView() {
        // Intent extras are read once here; lat and lng may be null and are resolved later in
        // orderCom.
        waybillId = getIntent().getLongExtra("waybillId", 0);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");

        takePhotoGridViewUtil = new TakePhotoGridViewUtil(this, bind.gridView1, 3);
        // The grid's perception callback only logs its flag.
        takePhotoGridViewUtil.setImgPerception(flag -> {
            Log.e("TAG", "imgPerception: " + flag);
        });
        // Position 0 goes to verifyImgSize rather than to a preview; position n previews image n-1
        // of getImgList, so position 2 shows the second stored image.
        bind.gridView1.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                takePhotoGridViewUtil.verifyImgSize();
            } else {
                try {
                    ArrayList<String> imgPathList = takePhotoGridViewUtil.getImgList();
                    // The bounds check skips positions past the stored images, and any decode or
                    // dialog failure is only logged.
                    if (position >= 1 && imgPathList != null && position -1 < imgPathList.size()) {
                        Bitmap bitmap = ImageUtils.base64ToBitmap(imgPathList.get(position - 1));
                        WeakReference<Bitmap> bitmapWeakReference = new WeakReference<>(bitmap);
                        BigPhotoDialog photoDialog = new BigPhotoDialog(bitmapWeakReference);
                        photoDialog.show(getSupportFragmentManager(), "");
                    }
                } catch (Exception exception) {
                    Log.e(TAG, "show BigPhotoDialog: " + exception);
                }
            }
        });
        bind.btnReport.setOnClickListener(v -> {
            uploadImg();
        });
        bind.ivLocal.setOnClickListener(v -> {
            // A tap shows the kept photo full size when one is held; otherwise it opens the
            // gallery-or-camera sheet for this slot.
            if (locBitmapWeakReference != null && locBitmapWeakReference.get() != null) {
                BigPhotoDialog photoDialog = new BigPhotoDialog(locBitmapWeakReference);
                photoDialog.show(getSupportFragmentManager(), "");
            } else {
                //选择图片
                showDialog(bind.ivLocal);
            }

        });
        bind.ivGoods.setOnClickListener(v -> {
            if (goodsBitmapWeakReference != null && goodsBitmapWeakReference.get() != null) {
                BigPhotoDialog photoDialog = new BigPhotoDialog(goodsBitmapWeakReference);
                photoDialog.show(getSupportFragmentManager(), "");
            } else {
                //选择图片
                showDialog(bind.ivGoods);
            }

        });
        bind.ivLocalDel.setOnClickListener(v -> {
            // Deleting recycles the bitmap and drops both references, so uploadImg again reports
            // the photo as missing and the next tap opens the chooser.
            if (locBitmapWeakReference != null) {
                Bitmap bitmap = locBitmapWeakReference.get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                locBitmapWeakReference = null;
                locBitmap = null;
            }
            // Glide's request on the view is cleared before the placeholder image is loaded back
            // in and the delete button is hidden.
            Glide.with(this).clear(bind.ivLocal);
            Glide.with(this).load(R.mipmap.report_exc_iv).into(bind.ivLocal);
            bind.ivLocalDel.setVisibility(View.GONE);
        });
        bind.ivGoodsDel.setOnClickListener(v -> {
            // Same steps as the location delete, for the goods slot.
            if (goodsBitmapWeakReference != null) {
                Bitmap bitmap = goodsBitmapWeakReference.get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                goodsBitmapWeakReference = null;
                goodsBitmap = null;
            }
            Glide.with(this).clear(bind.ivGoods);
            Glide.with(this).load(R.mipmap.report_exc_iv).into(bind.ivGoods);
            bind.ivGoodsDel.setVisibility(View.GONE);
        });
    }

    private void uploadImg() {

        // A missing waybill id returns silently, before the progress dialog is shown.
        if (waybillId == 0) {
            return;
        }

        // The location photo is checked before the goods photo, so with both missing only the
        // location message appears.
        if (locBitmapWeakReference == null || locBitmapWeakReference.get() == null) {
            ToastUtil.showShort(this, "请上传送达位置图片");
            return;
        }
        if (goodsBitmapWeakReference == null || goodsBitmapWeakReference.get() == null) {
            ToastUtil.showShort(this, "请上传商品图片");
            return;
        }
        // imgNum tells the server how many extra links to return; it may be 0 when the grid is
        // empty.
        imgBase64List = takePhotoGridViewUtil.getImgList();
        int imgNum = imgBase64List.size();

        String detail = "" + bind.etQueDetail.getText().toString().trim();
        // The dialog opened here stays up through the uploads and the completion request; each
        // stopping point below closes it.
        progressDialogUtil.showProcess(this, "正在上传", true);
        new OssImgUploadLinkRequest(waybillId, detail, imgNum)
                .request(this, new VolleyListenerInterface<JSONObject>(this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e(TAG, "获取图片oss链接: " + result);
                        // Code 0 means the server returned the upload links under data.
                        if (result.optInt("code") == 0) {//成功
                            JSONObject data = result.optJSONObject("data");
                            if (data != null) {
                                // Counters are reset before any upload is queued, so a retry after
                                // a failed attempt starts from zero rather than from the previous
                                // run's values.
                                pendingUploads = 0;
                                uploadFailed = false;
                                uploadOssImg(data);
                                // Completion is requested once every queued upload has succeeded.
                                // With nothing to upload it is requested at once.
                                if (pendingUploads == 0) {
                                    orderCom();
                                }
                            } else if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                                // A success code without data ends the flow quietly, closing the
                                // dialog without a message.
                                progressDialogUtil.dismissProcess();
                            }
                        } else {
                            if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                                progressDialogUtil.dismissProcess();
                            }
                            String msg = result.optString("msg");
                            ToastUtil.showShort(ProofDeliveryActivity.this, msg);
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {

                        // Network errors close the dialog without a message.
                        if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                            progressDialogUtil.dismissProcess();
                        }
                    }
                });
    }

    /**
     * oss 上传文件
     */
    private void uploadOssImg(JSONObject jsonObject) {
        // Each slot object in data carries a file name, an upload link and two callback values,
        // all passed to uploadOssFile unchanged; absent slots are skipped.
        JSONObject location = jsonObject.optJSONObject("location");
        if (location != null) {
            // The "location" and "goods" slots always upload the kept watermarked bitmaps. The
            // strong fields keep both alive, so the weak references are still set here.
            Bitmap bitmap = locBitmapWeakReference.get();
            String fileName = location.optString("fileName");
            String link = location.optString("uploadLink");
            String callBack = location.optString("ossCallBack");
            String ossCallBackVar = location.optString("ossCallBackVar");
            uploadOssFile(fileName, link, callBack, ossCallBackVar, bitmap);
        }
        JSONObject goods = jsonObject.optJSONObject("goods");
        if (goods != null) {
            Bitmap bitmap = goodsBitmapWeakReference.get();
            String fileName = goods.optString("fileName");
            String link = goods.optString("uploadLink");
            String callBack = goods.optString("ossCallBack");
            String ossCallBackVar = goods.optString("ossCallBackVar");
            uploadOssFile(fileName, link, callBack, ossCallBackVar, bitmap);
        }

        // Each "other" entry i pairs with base64 image i from the grid snapshot, which is decoded
        // afresh for its upload; a null entry at i is skipped without shifting the pairing of
        // later entries.
        JSONArray other = jsonObject.optJSONArray("other");
        if (other != null && other.length() > 0) {
            for (int i = 0; i < other.length(); i++) {
                JSONObject jsonObj = other.optJSONObject(i);
                if (jsonObj != null) {
                    String base64File = imgBase64List.get(i);
                    Bitmap bitmap = ImageUtils.base64ToBitmap(base64File);
                    String fileName = jsonObj.optString("fileName");
                    String link = jsonObj.optString("uploadLink");
                    String callBack = jsonObj.optString("ossCallBack");
                    String ossCallBackVar = jsonObj.optString("ossCallBackVar");
                    uploadOssFile(fileName, link, callBack, ossCallBackVar, bitmap);
                }
            }
        }

    }

    private void uploadOssFile(String fileName, String link, String callBack, String ossCallBackVar, Bitmap bitmap) {

        Log.e(TAG, "uploadOssFile: " + fileName);
        // An empty link uploads nothing and never answers, so it is not waited for.
        if (StringUtils.isNotNull(link)) pendingUploads++;
        // Both callbacks decrement the counter and call onUploadDone; a failure also sets
        // uploadFailed, so the completion step is skipped once the last upload ends.
        VolleyRequestUtil.ossUploadFile(this, link, bitmap, callBack, ossCallBackVar, new VolleyListenerInterface<String>(this) {
            @Override
            public String onMySuccess(String result) {
                Log.e(TAG, "oss 文件上传成功: " + result);
                pendingUploads--;
                onUploadDone();
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "oss 文件上传失败: " + error);
                uploadFailed = true;
                pendingUploads--;
                onUploadDone();
            }
        });

    }

    private void onUploadDone() {
        // Only the callback that brings the count to zero goes on; with three uploads the first
        // two return here and the third decides the outcome.
        if (pendingUploads > 0) {
            return;
        }
        // Any failure among them stops the flow with a retry message; pressing report again
        // requests fresh links and reruns every upload, including those that had succeeded.
        if (!uploadFailed) {
            orderCom();
        } else {
            if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                progressDialogUtil.dismissProcess();
            }
            ToastUtil.showShort(this, "图片上传失败，请重试");
        }
    }

    private void showDialog(ImageView imageView) {
        // Builds a bottom sheet spanning the screen width, closed by an outside touch or by
        // cancel, whose two actions pick from the gallery or shoot a photo for the given slot.
        Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        DialogeCameraBinding cameraBind = DialogeCameraBinding.inflate(getLayoutInflater());
        dialog.setContentView(cameraBind.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        cameraBind.photo.setOnClickListener(view -> {
            // Only CAMERA is checked, but camera and storage read are requested together; the
            // sheet closes and the gallery opens only when every requested permission is granted.
            if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                choosePhoto(imageView);
                dialog.dismiss();
            } else {
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    choosePhoto(imageView);
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When the denial is permanent the user is told to turn the camera
                                // permission back on, then the library's default denial handling
                                // runs.
                                if (never) {
                                    ToastUtil.showShort(ProofDeliveryActivity.this, "你已禁止相机权限，请去开启相机权限");
                                }
                                OnPermissionCallback.super.onDenied(permissions, never);
                            }
                        });

            }
        });
        cameraBind.takePhoto.setOnClickListener(view -> {

            // Same permission flow as the gallery action, leading to the camera instead.
            if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                takePhoto(imageView);
                dialog.dismiss();
            } else {
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    takePhoto(imageView);
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtil.showShort(ProofDeliveryActivity.this, "你已禁止相机权限，请去开启相机权限");
                                }
                                OnPermissionCallback.super.onDenied(permissions, never);

                            }
                        });
            }
        });
        cameraBind.tvCancel.setOnClickListener(view -> dialog.dismiss());
    }

    private void choosePhoto(ImageView imageView) {

        // The gallery allows a single image and applies a minimum file size filter of 1; the first
        // result's path is parsed as a URI and handed to handlePic.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setFilterMinFileSize(1)
                .setImageEngine(GlideEngine.createGlideEngine())//glide 加载
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Uri uri = Uri.parse(result.get(0).getPath());
                        handlePic(uri, imageView);
                    }

                    // Cancelling leaves the slot as it was.
                    @Override
                    public void onCancel() {

                    }
                });

    }

    private void handlePic(Uri uri, ImageView imageView) {
        try {
            Bitmap bit;
            // The stream is closed by try-with-resources before the bitmap is processed further.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bit = BitmapFactory.decodeStream(in);
            }
            // A mutable RGB_565 copy uses 2 bytes per pixel against 4 for the default ARGB_8888
            // decode; imageZoom is then applied with 800. If decoding returns null, the copy
            // throws and the catch shows the generic error toast.
            bit = bit.copy(Bitmap.Config.RGB_565, true);
            bit = BitmapCompressUtils.imageZoom(bit, 800);
            getWatermark(bit, imageView);
        } catch (Exception e) {
            ToastUtil.showShort(this, "程序出错");
        }
    }

    /**
     * Watermarking waits on the server's time mark. On a network error a log is written, the user
     * is told, and the chosen photo is dropped.
     */
    private void getWatermark(Bitmap bit, ImageView imageView) {
        new DeliveryProofWaterMarkRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {

                Log.e(TAG, "获取水印: " + result);

                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        String timeMark = data.optString("timeMark");
                        Bitmap bitmap;
                        // Without a time mark the bitmap is kept unwatermarked rather than
                        // rejected.
                        if (StringUtils.isNotNull(timeMark)) {
                            bitmap = WatermarkUtils.getInstance(ProofDeliveryActivity.this).createWatermark(bit, timeMark);
                        } else {
                            bitmap = bit;
                        }
                        // The slot is chosen by the view id; a view that is neither slot only
                        // displays the image and stores nothing for upload.
                        int id = imageView.getId();
                        if (id == R.id.iv_local) {
                            // The strong field keeps the bitmap alive until the photo is
                            // deleted, so the weak reference stays valid.
                            locBitmap = bitmap;
                            locBitmapWeakReference = new WeakReference<>(bitmap);
                            bind.ivLocalDel.setVisibility(View.VISIBLE);
                        } else if (id == R.id.iv_goods) {
                            goodsBitmap = bitmap;
                            goodsBitmapWeakReference = new WeakReference<>(bitmap);
                            bind.ivGoodsDel.setVisibility(View.VISIBLE);
                        }

                        GlideUtils.loadImage(ProofDeliveryActivity.this, bitmap, imageView);
                    }
                } else {
                    // A non-zero code shows the server message and stores nothing, so the slot
                    // stays empty.
                    String msg = result.optString("msg");
                    ToastUtil.showShort(ProofDeliveryActivity.this, msg);
                }

                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "获取水印:error " + error);
                ToastUtil.showShort(ProofDeliveryActivity.this, "获取水印失败，请重试");
            }
        });
    }

    private void takePhoto(ImageView imageView) {
        // The static CAMERA_DIRECT flag is set to 0 before the camera opens and again when a photo
        // comes back.
        PictureSelectUtil.CAMERA_DIRECT = 0;
        PictureSelectUtil.with(this).camera().setCallback(new PictureSelectUtil.OnCallback() {
            @Override
            public void onCallback(Uri uri) {
                PictureSelectUtil.CAMERA_DIRECT = 0;
                handlePic(uri, imageView);
            }
        }).select();

    }

    /**
     * 完成订单
     */
    private void orderCom() {

        // The guard is repeated from uploadImg because this step is also reached from an upload
        // callback.
        if (waybillId == 0) {
            return;
        }

        // Without a known position the flow stops here even when the intent supplied lat and lng,
        // because this check comes before the fallback.
        if (dwApp == null || dwApp.getmLatLng() == null) {
            if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                progressDialogUtil.dismissProcess();
            }
            ToastUtil.showShort(this, "未获取到定位信息");
            return;
        }

        // Empty intent coordinates are replaced from the application's position and kept in the
        // fields, so a retry sends the same values.
        if (!StringUtils.isNotNull(lat)) {
            lat = String.valueOf(dwApp.getmLatLng().latitude);
        }
        if (!StringUtils.isNotNull(lng)) {
            lng = String.valueOf(dwApp.getmLatLng().longitude);
        }
        // The request takes longitude before latitude.
        new CompleteOrderRequest(waybillId, lng, lat).request(this, new VolleyListenerInterface<JSONObject>(ProofDeliveryActivity.this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "送达: " + result);
                if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                    progressDialogUtil.dismissProcess();
                }

                // Code 0 closes the screen; any other code shows the server message and leaves the
                // screen open for another attempt.
                if (result.optInt("code") == 0) {

                    finish();

                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(ProofDeliveryActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

                // Network errors only close the dialog.
                if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                    progressDialogUtil.dismissProcess();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes a dialog still showing when the screen is destroyed during an upload, so it does
        // not outlive the activity.
        if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
            progressDialogUtil.dismissProcess();
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "上传送达证明";
    }

}
