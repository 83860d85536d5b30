/*
 * Gives typed access to the views of the activity_login layout. inflate builds the view tree and
 * hands its root to bind, which finds each required view by id and wraps the included view in a
 * TopBackBinding. bind then passes all of them to the private constructor. Every field is final
 * and set only there, so a returned binding never holds a null view; a missing id ends bind with
 * an exception instead.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

/**
 * Binding for activity_login: sign-in by SMS code or by password, with the top bar included.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root view that all other fields were found under; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignInByPsw;

  @NonNull
  public final EditText etLoginPsw;

  @NonNull
  public final ImageView etLoginPswShowing;

  @NonNull
  public final EditText etLoginUser;

  @NonNull
  public final ImageView etLoginUserClear;

  /**
   * This is not a View but the nested binding built from the included view, so that view's
   * children are reached through it.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llEtLoginPsw;

  @NonNull
  public final TextView loginTvBtnCaptcha;

  @NonNull
  public final TextView loginTvBtnIssue;

  @NonNull
  public final TextView loginTvBtnPsw;

  @NonNull
  public final TextView loginTvCaptchaTip;

  @NonNull
  public final TextView tvOtherLogin;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
      @NonNull Button btnSignInByPsw, @NonNull EditText etLoginPsw,
      @NonNull ImageView etLoginPswShowing, @NonNull EditText etLoginUser,
      @NonNull ImageView etLoginUserClear, @NonNull TopBackBinding included,
      @NonNull LinearLayout llEtLoginPsw, @NonNull TextView loginTvBtnCaptcha,
      @NonNull TextView loginTvBtnIssue, @NonNull TextView loginTvBtnPsw,
      @NonNull TextView loginTvCaptchaTip, @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignInByPsw = btnSignInByPsw;
    this.etLoginPsw = etLoginPsw;
    this.etLoginPswShowing = etLoginPswShowing;
    this.etLoginUser = etLoginUser;
    this.etLoginUserClear = etLoginUserClear;
    this.included = included;
    this.llEtLoginPsw = llEtLoginPsw;
    this.loginTvBtnCaptcha = loginTvBtnCaptcha;
    this.loginTvBtnIssue = loginTvBtnIssue;
    this.loginTvBtnPsw = loginTvBtnPsw;
    this.loginTvCaptchaTip = loginTvCaptchaTip;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added afterwards only on request. So
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // Passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming exactly the view
    // that was not found. Checks run in this order and stop at the first gap.
    missingId: {
      id = R.id.btn_sign_in;
      // A view with this id but another class fails this assignment with ClassCastException,
      // because the generic lookup result is cast; it never reaches the null check.
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_by_psw;
      Button btnSignInByPsw = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInByPsw == null) {
        break missingId;
      }

      id = R.id.et_login_psw;
      EditText etLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPsw == null) {
        break missingId;
      }

      id = R.id.et_login_psw_showing;
      ImageView etLoginPswShowing = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPswShowing == null) {
        break missingId;
      }

      id = R.id.et_login_user;
      EditText etLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUser == null) {
        break missingId;
      }

      id = R.id.et_login_user_clear;
      ImageView etLoginUserClear = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUserClear == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because the included view's root is given to
      // TopBackBinding.bind, and the resulting binding is what the included field stores.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_et_login_psw;
      LinearLayout llEtLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (llEtLoginPsw == null) {
        break missingId;
      }

      id = R.id.login_tv_btn_captcha;
      TextView loginTvBtnCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (loginTvBtnCaptcha == null) {
        break missingId;
      }

      id = R.id.login_tv_btn_issue;
      TextView loginTvBtnIssue = ViewBindings.findChildViewById(rootView, id);
      if (loginTvBtnIssue == null) {
        break missingId;
      }

      id = R.id.login_tv_btn_psw;
      TextView loginTvBtnPsw = ViewBindings.findChildViewById(rootView, id);
      if (loginTvBtnPsw == null) {
        break missingId;
      }

      id = R.id.login_tv_captcha_tip;
      TextView loginTvCaptchaTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTvCaptchaTip == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnSignIn, btnSignInByPsw,
          etLoginPsw, etLoginPswShowing, etLoginUser, etLoginUserClear, binding_included,
          llEtLoginPsw, loginTvBtnCaptcha, loginTvBtnIssue, loginTvBtnPsw, loginTvCaptchaTip,
          tvOtherLogin);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name, so
    // the message names the absent view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
