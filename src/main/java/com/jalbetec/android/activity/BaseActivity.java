/*
 * Builds the common shell for view-binding screens. onCreate gets the subclass binding, uses its
 * root as the content view, makes the status and navigation bars white with dark icons, and
 * registers the activity with CollectActivityUtils, which onDestroy undoes. A non-null title from
 * the subclass fills the header text. The header back area closes the screen. A tap outside the
 * focused EditText hides the soft keyboard before the touch is dispatched as usual.
 */
package com.jalbetec.android.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.util.CollectActivityUtils;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    private VB binding;
    private TextView tv_top_title;
    private LinearLayout ll_top_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must return a new binding here; getBind() returns null until this line has
        // run inside super.onCreate.
        binding = onCreateViewBinding();
        setContentView(binding.getRoot());
        //设置状态栏深色字体图标
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                .fitsSystemWindows(true).init();
        CollectActivityUtils.addCollectActivity(this);
        if (null != getResourceIdTitle()) {
            // 头部
            tv_top_title = findViewById(R.id.tv_top_title_new);
            tv_top_title.setText(getResourceIdTitle());
        }
        // The title view is only looked up when there is a title, but the back area is always
        // looked up, so every layout using this base needs a view with id ll_top_back or the
        // listener call fails on null.
        ll_top_back = findViewById(R.id.ll_top_back);
        //顶部回退
        ll_top_back.setOnClickListener(v -> finish());

    }

    /**
     * activity创建时自动调用
     */
    protected abstract VB onCreateViewBinding();

    /**
     * activity创建时自动调用
     */
    protected abstract String getResourceIdTitle();

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        //右滑返回
        overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CollectActivityUtils.removeCollectActivity(this);
    }


    public VB getBind() {
        return binding;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only the start of a gesture is checked, so a drag that begins inside the field does
            // not hide the keyboard; the event is passed on either way.
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: a field at screen x 100 with width 200 has right 300; a touch at raw x 350
            // fails rawX < 300, so this returns true and the keyboard is hidden.
            return !(event.getRawX() > left) || !(event.getRawX() < right)
                    || !(event.getRawY() > top) || !(event.getRawY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
