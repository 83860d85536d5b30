/*
 * A full-screen DialogFragment that pages through image addresses with a ViewPager and labels the
 * current page. onCreateDialog supplies a dialog with the PhotoDialog style. onCreateView reads
 * the arguments, gives the list to the pager adapter with dismiss as its callback, and keeps the
 * label in step through a page listener. onViewCreated sets the window's animation and full-screen
 * size.
 */
package com.jalbetec.android.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.R;
import com.jalbetec.android.adapter.MyPagerAdapter;
import com.jalbetec.android.databinding.DialogPhotoBinding;

import java.util.ArrayList;

/**
 * 全屏看图对话框: 参数 imageData (图片地址列表) 和 currentPosition (先显示第几张),
 * 左右翻页, 顶部显示 "第几张/共几张", 点图片关闭.
 */
public class PhotoDialog extends DialogFragment {
    /**
     * Set in onCreateView and read by showIndex on later page changes.
     */
    private DialogPhotoBinding bind;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireActivity(), R.style.PhotoDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DialogPhotoBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        int currentPosition = 0;
        ArrayList<String> imageData = null;
        if (args != null) {
            // getInt gives 0 when currentPosition is absent.
            currentPosition = args.getInt("currentPosition");
            imageData = args.getStringArrayList("imageData");
        }
        // Missing arguments or a missing list give an empty pager and an empty label rather than
        // an error.
        if (imageData == null) {
            imageData = new ArrayList<>();
        }
        // Held in a final local so the anonymous listener below can use it.
        final int count = imageData.size();

        MyPagerAdapter adapter = new MyPagerAdapter(requireContext(), imageData);
        adapter.setCallBack(this::dismiss);
        bind.dialogPhotoVp.setAdapter(adapter);
        bind.dialogPhotoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position, count);
            }
        });
        // Jumps without animation; ViewPager clamps a position outside the pages to a valid one.
        bind.dialogPhotoVp.setCurrentItem(currentPosition, false);
        // The label reads the selected page back instead of using currentPosition, and is set here
        // because moving to the page already shown reports no page change.
        showIndex(bind.dialogPhotoVp.getCurrentItem(), count);
        return bind.getRoot();
    }

    private void showIndex(int position, int count) {
        // Pages count from zero and the label from one; e.g. position 0 of 5 shows 1/5.
        bind.dialogPhotoTv.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied before the dialog is shown, as BigPhotoDialog does.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // windowAnimations takes a style resource that holds the enter and exit
                // animations.
                window.getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
                // MATCH_PARENT on both sides makes the window fill the screen whatever size the
                // dialog style gives.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
