/*
 * Gives typed access to the activity_update_account layout: phone and captcha input fields with
 * their container rows, the captcha and update buttons, two icon views, an error label, a tip
 * label and the shared TopBackBinding header. Instances come only from inflate or bind. inflate
 * builds the tree unattached, optionally attaches it, and calls bind. bind resolves the eleven
 * children in a fixed order before calling the private constructor. A missing view aborts with a
 * NullPointerException naming its id, so callers never receive a binding with a null field.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityUpdateAccountBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCaptcha;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llEtCaptcha;

  @NonNull
  public final LinearLayout llEtPhone;

  @NonNull
  public final ImageView phoneClear;

  @NonNull
  public final ImageView pswEtPswRShowing;

  @NonNull
  public final TextView tvCaptchaError;

  @NonNull
  public final TextView tvTip2;

  private ActivityUpdateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCaptcha, @NonNull TextView btnUpdate, @NonNull EditText etCaptcha,
      @NonNull EditText etPhone, @NonNull TopBackBinding included, @NonNull LinearLayout llEtCaptcha,
      @NonNull LinearLayout llEtPhone, @NonNull ImageView phoneClear,
      @NonNull ImageView pswEtPswRShowing, @NonNull TextView tvCaptchaError,
      @NonNull TextView tvTip2) {
    // Reached only from bind, after every view has been found, so none of these assignments
    // receives null.
    this.rootView = rootView;
    this.btnCaptcha = btnCaptcha;
    this.btnUpdate = btnUpdate;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.included = included;
    this.llEtCaptcha = llEtCaptcha;
    this.llEtPhone = llEtPhone;
    this.phoneClear = phoneClear;
    this.pswEtPswRShowing = pswEtPswRShowing;
    this.tvCaptchaError = tvCaptchaError;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself, so it returns the layout root for bind. Passing
    // the parent lets the root's layout parameters match it.
    View root = inflater.inflate(R.layout.activity_update_account, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the id names. For example, if both et_phone and
      // tv_tip_2 are missing, et_phone is reported.
      id = R.id.btn_captcha;
      TextView btnCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The header's inner views belong to this nested binding, not to fields of this class.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_et_captcha;
      LinearLayout llEtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (llEtCaptcha == null) {
        break missingId;
      }

      id = R.id.ll_et_phone;
      LinearLayout llEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEtPhone == null) {
        break missingId;
      }

      id = R.id.phone_clear;
      ImageView phoneClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneClear == null) {
        break missingId;
      }

      id = R.id.psw_et_psw_r_showing;
      ImageView pswEtPswRShowing = ViewBindings.findChildViewById(rootView, id);
      if (pswEtPswRShowing == null) {
        break missingId;
      }

      id = R.id.tv_captcha_error;
      TextView tvCaptchaError = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaError == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityUpdateAccountBinding((ConstraintLayout) rootView, btnCaptcha, btnUpdate,
          etCaptcha, etPhone, binding_included, llEtCaptcha, llEtPhone, phoneClear, pswEtPswRShowing,
          tvCaptchaError, tvTip2);
    }
    // getResourceName converts the failing numeric id into a name of the form package:id/name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
