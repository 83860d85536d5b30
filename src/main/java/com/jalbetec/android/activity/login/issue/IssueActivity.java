/*
 * Shows the common-questions page, whose only action opens ForgetPswActivity with a right-to-left
 * slide. Both the top-bar arrow and the hardware back key finish this screen with the matching
 * left-slide transition.
 */
package com.jalbetec.android.activity.login.issue;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbetec.android.R;
import com.jalbetec.android.databinding.ActivityIssueBinding;
import com.gyf.immersionbar.ImmersionBar;

public class IssueActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityIssueBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityIssueBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        initView();
    }

    private void initView() {
        // The back arrow uses the same finish and exit animation as onKeyDown, so both ways out
        // look the same.
        bind.included.llTopBack.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        });
        bind.included.tvTopTitleNew.setText("常见问题");
        bind.forgetPsw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_psw:
                // This screen stays on the back stack, so finishing ForgetPswActivity by back
                // returns here.
                Intent intent = new Intent(IssueActivity.this,ForgetPswActivity.class);
                startActivity(intent);
                // The enter pair slides the new screen in from the right, mirroring the left-slide
                // used when leaving.
                overridePendingTransition(R.anim.anim_right_enter_left,R.anim.anim_right_to_left);
                break;
        }
    }

    /*
    返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes with the exit transition, then still hands the key to the superclass
            // handler.
            finish();
            overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }
}
