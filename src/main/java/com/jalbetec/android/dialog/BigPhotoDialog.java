/*
 * Shows one picture full screen in a dialog fragment, loaded with Glide into a zoomable PhotoView
 * either from a url or from a bitmap held by a weak reference. onCreateView first restores the url
 * from the arguments, then loads whichever source is present. Tapping the picture closes the
 * dialog. onCreateDialog gives the dialog its PhotoDialog style, and onViewCreated then sets the
 * window animation and stretches the window to the whole screen.
 */
package com.jalbetec.android.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalbetec.android.R;
import com.jalbetec.android.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.WeakReference;

/**
 * 全屏显示大图的对话框
 */
public class BigPhotoDialog extends DialogFragment {

    /**
     * The no-argument constructor sets neither source, so onCreateView loads no image and only the
     * empty layout is shown. A recreated dialog takes the url back from its arguments.
     */
    private String url;
    /**
     * Held only weakly and never put in the arguments, so nothing loads from it if the bitmap has
     * been collected by the time onCreateView runs, or if the system recreates the dialog through
     * the no-argument constructor.
     */
    private WeakReference<Bitmap> bitmapWeakReference;

    public BigPhotoDialog() {
    }

    public BigPhotoDialog(WeakReference<Bitmap> bitmapWeakReference) {
        this.bitmapWeakReference = bitmapWeakReference;
    }

    public BigPhotoDialog(String url) {
        this.url = url;
        // Kept in the arguments too, so a dialog that the system recreates shows the same picture.
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout size is not applied; onViewCreated
        // sizes the window instead.
        View view = inflater.inflate(R.layout.dialog_big_photo, null);
        // Only the url constructor sets arguments, so for the bitmap constructor url stays null
        // and only the bitmap branch can load.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        //请求图片的地址，视情况选择是否加载
        if (StringUtils.isNotNull(url)) {
            initView(view);
        }
        if (bitmapWeakReference != null && bitmapWeakReference.get() != null) {
            initBitmapView(view);
        }
        return view;
    }

    private void initBitmapView(View view) {
        try {
            PhotoView photoView = view.findViewById(R.id.pv);
            // Glide shows the fallback image when the model is null, which happens if the weak
            // reference is cleared between the check in onCreateView and this get(). It shows the
            // error image when loading fails.
            RequestOptions requestOptions = new RequestOptions().fallback(R.mipmap.gilde_error).error(R.mipmap.gilde_error);
            Glide.with(this).load(bitmapWeakReference.get()).apply(requestOptions).into(photoView);
            photoView.setOnClickListener((View) -> {
                dismiss();
            });
        } catch (Exception e) {
            // A failure is only logged, and the dialog stays open showing the empty layout.
            Log.e("BigPhotoDialog", "dismiss: " + e);
        }
    }


    private void initView(View inflate) {
        try {
            PhotoView photoView = inflate.findViewById(R.id.pv);
            RequestOptions requestOptions = new RequestOptions().fallback(R.mipmap.gilde_error).error(R.mipmap.gilde_error);
            // Glide.with(this) ties the request to this fragment's lifecycle, so the load stops
            // when the dialog goes away.
            Glide.with(this).load(url).apply(requestOptions).into(photoView);
            photoView.setOnClickListener((View) -> {
                dismiss();
            });
        } catch (Exception e) {
            Log.e("BigPhotoDialog", "dismiss: " + e);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built on the hosting activity, so this must run while the fragment is
        // attached.
        return new Dialog(getActivity(), R.style.PhotoDialog);
    }

    /**
     * The window is only ready once the dialog exists. Its size is set here because the view was
     * inflated with no parent. MATCH_PARENT in both directions lets the photo fill the screen.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 设置动画效果
                window.getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
                // 设置弹出框的大小
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
