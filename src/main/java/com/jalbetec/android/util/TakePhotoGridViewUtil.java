/*
 * Turns a GridView into a picture picker whose first cell is a fixed placeholder bitmap and whose
 * later cells are photos from the gallery or the camera. Tapping cell 0 checks the count against
 * maxImgSize and opens a bottom sheet. The gallery and camera buttons there each check the camera
 * permission and, if it is missing, ask for it through an explanation dialog. Every accepted
 * picture is decoded, passed through BitmapCompressUtils.imageZoom with 800, copied to RGB_565,
 * Base64-encoded into imgList and shown as a bitmap in imageItem. The ImgPerception listener then
 * gets the running count, and the adapter reports deletions back through imgCut.
 */
package com.jalbetec.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jalbetec.android.R;
import com.jalbetec.android.adapter.ImageGridViewAdapter;
import com.jalbetec.android.databinding.DialogeCameraBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TakePhotoGridViewUtil implements ImageGridViewAdapter.updateImg {

    private Context context;
    /**
     * Backing list of the adapter, each entry holding a bitmap under key "iv"; index 0 is the
     * placeholder added in initGV, so its size is one more than the number of pictures added.
     */
    private ArrayList<HashMap<String, Object>> imageItem;
    private ImageGridViewAdapter simpleAdapter;
    /**
     * Base64 strings of the added pictures in the order they were added, with no placeholder
     * entry; getImgList hands out this same list.
     */
    private ArrayList<String> imgList;
    private GridView gridView;
    /**
     * Pictures added minus those removed through imgCut; this is the number reported to
     * imgPerception.
     */
    private int imgSize = 0;
    /**
     * Must be set through setImgPerception before any picture is added or removed, since
     * choosePhoto, handlePic and imgCut call it without a null check.
     */
    private ImgPerception imgPerception;
    /**
     * Upper bound on pictures: 5 unless the three-argument constructor replaces it.
     */
    private int maxImgSize = 5;

    public void setImgPerception(ImgPerception imgPerception) {
        this.imgPerception = imgPerception;
    }

    public ArrayList<HashMap<String, Object>> getImageItem() {
        return imageItem;
    }

    public TakePhotoGridViewUtil(Context context, GridView gridView) {
        this.context = context;
        this.gridView = gridView;
        initGV();
    }

    public TakePhotoGridViewUtil(Context context, GridView gridView, int imgSize) {
        this.context = context;
        this.gridView = gridView;
        this.maxImgSize = imgSize;
        initGV();
    }

    /**
     * Both constructors call this last, after context and gridView are assigned, because it reads
     * both to build the one-entry list, bind the adapter and register this object for deletions.
     */
    private void initGV() {
        imageItem = new ArrayList<>();
        imgList = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.report_exc_iv);
        HashMap<String, Object> map = new HashMap<>();
        map.put("iv", bitmap);
        imageItem.add(map);
        simpleAdapter = new ImageGridViewAdapter(context, imageItem);
        gridView.setAdapter(simpleAdapter);

        simpleAdapter.setUpdateImg(this);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Log.e("TAG", "onItemClick: " + position);
            // Only the placeholder at position 0 opens the picker; taps on other cells do nothing
            // here.
            if (position == 0) {
                verifyImgSize();
            }
        });
    }

    /**
     * Because imageItem counts the placeholder, size <= maxImgSize means fewer than maxImgSize
     * pictures: with the default 5, four pictures give size 5 and open the dialog, while five give
     * size 6 and show the limit toast.
     */
    public void verifyImgSize(){
        if (imageItem.size() <= maxImgSize) {
            showDialog();
        } else {
            ToastUtil.showShort(context, "至多选择" + maxImgSize + "张照片");
        }
    }

    /**
     * The context must be an Activity because the binding is inflated from its layout inflater;
     * the sheet spans the screen width at the bottom and closes on an outside touch.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        DialogeCameraBinding dialogeCameraBinding = DialogeCameraBinding.inflate(((Activity) context).getLayoutInflater());

        dialog.setContentView(dialogeCameraBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        dialogeCameraBinding.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check covers CAMERA alone, while the request below asks for CAMERA and
                // READ_EXTERNAL_STORAGE together and opens the gallery only when every one of them
                // is granted.
                if (XXPermissions.isGranted(context, Permission.CAMERA)) {
                    choosePhoto();
                    dialog.dismiss();
                } else {
                    DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(context);
                    dialogBaseUtil.showBaseDialog("权限申请", "该功能为拍照、相册功能，需要使用相机、存储权限权限才能获取图片", "", "我知道了", false,
                            new DialogBaseUtil.BtnOnclick() {
                                @Override
                                public void onPosBtn() {
                                    // The request completes asynchronously, so the explanation
                                    // dialog is dismissed straight after it is issued, and the
                                    // bottom sheet stays open until a full grant arrives.
                                    XXPermissions.with(context).permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                            if (allGranted) {
                                                choosePhoto();
                                                dialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                            OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                            ToastUtil.showShort(context, "请授权相机与存储权限否则无法拍摄");
                                        }
                                    });
                                    dialogBaseUtil.dismissBaseDialog();
                                }

                                @Override
                                public void onNavBtn() {

                                }
                            }
                    );
                }
            }
        });
        dialogeCameraBinding.takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same permission flow as the gallery button, leading to takePhoto instead of
                // choosePhoto.
                if (XXPermissions.isGranted(context, Permission.CAMERA)) {
                    takePhoto();
                    dialog.dismiss();
                } else {
                    DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(context);
                    dialogBaseUtil.showBaseDialog("权限申请", "该功能为拍照、相册功能，需要使用相机、存储权限权限才能获取图片", "", "我知道了", false,
                            new DialogBaseUtil.BtnOnclick() {
                                @Override
                                public void onPosBtn() {
                                    XXPermissions.with(context).permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                            if (allGranted) {
                                                takePhoto();
                                                dialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                            OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                            ToastUtil.showShort(context, "请授权相机与存储权限否则无法拍摄");
                                        }
                                    });
                                    dialogBaseUtil.dismissBaseDialog();
                                }

                                @Override
                                public void onNavBtn() {

                                }
                            }
                    );
                }
            }
        });
        dialogeCameraBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    private void choosePhoto() {
        // Remaining slots, using the placeholder-inclusive size: with maxImgSize 5 and two
        // pictures, 5 + 1 - 3 gives 3. Zero or less returns without opening the gallery.
        int canChooseSize = maxImgSize + 1 - imageItem.size();
        if (canChooseSize <= 0) {
            return;
        }
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(canChooseSize)
                .setFilterMinFileSize(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An IOException on one item is logged and that item is skipped; the loop
                        // carries on with the rest.
                        for (int i = 0; i < result.size(); i++) {
                            try {
                                Uri uri = Uri.parse(result.get(i).getPath());
                                Bitmap bitmap;
                                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                                    bitmap = BitmapFactory.decodeStream(in);
                                }

                                Bitmap besmap = BitmapCompressUtils.imageZoom(bitmap, 800);
                                //根据Bitmap对象创建
                                Bitmap bs = besmap.copy(Bitmap.Config.RGB_565, true);
                                // The same RGB_565 copy is Base64-encoded into imgList and shown
                                // in the grid, so both lists gain one entry per picture.
                                String  imgBase64= ImageUtils.bitmapToBase64(bs);
                                imgList.add(imgBase64);
                                imgSize++;
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("iv", bs);
                                imageItem.add(map);
                                simpleAdapter.notifyDataSetChanged();
                            } catch (IOException e) {
                                Log.e("TAG", "onResult: " + e);
                            }
                        }
                        // The listener is told once, after the whole batch, with the total count.
                        imgPerception.imgPerception(imgSize);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void takePhoto() {
        // Resets the shared static direction flag before the camera opens; the callback resets it
        // again.
        PictureSelectUtil.CAMERA_DIRECT = 0;
        // The context must be an AppCompatActivity for this cast.
        PictureSelectUtil.with((AppCompatActivity) context).camera().setCallback(new PictureSelectUtil.OnCallback() {
            @Override
            public void onCallback(Uri uri) {
                //取消旋转
                PictureSelectUtil.CAMERA_DIRECT = 0;
                handlePic(uri);
            }
        }).select();

    }

    /**
     * Handles one camera result the way choosePhoto handles a gallery item, but it notifies
     * imgPerception before the bitmap reaches the grid, and any exception, not only IOException,
     * ends in a generic error toast.
     */
    private void handlePic(Uri uri) {
        try {
            Bitmap bmp = null;

            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bmp = BitmapFactory.decodeStream(in);
            }
            //根据Bitmap对象创建
            Bitmap besmap = BitmapCompressUtils.imageZoom(bmp, 800);
            Bitmap bitmap = besmap.copy(Bitmap.Config.RGB_565, true);
            String  imgBase64= ImageUtils.bitmapToBase64(bitmap);
            imgList.add(imgBase64);
            imgSize++;
            imgPerception.imgPerception(imgSize);
            HashMap<String, Object> map = new HashMap<>();
            map.put("iv", bitmap);
            imageItem.add(map);
            simpleAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(context, "程序出错");
        }
    }


    public ArrayList<String> getImgList() {
        return imgList;
    }

    //这里是给Adapter中 删除上传图片的接口
    @Override
    public void imgCut(int position) {
        // position is used directly as an index into imgList, which holds no placeholder;
        // imageItem is not changed here.
        imgList.remove(position);
        imgSize--;
        imgPerception.imgPerception(imgSize);
    }

    /**
     * Receives the current picture count after each gallery batch, camera shot or deletion.
     */
    public interface ImgPerception {
        void imgPerception(int imgSize);
    }
}
