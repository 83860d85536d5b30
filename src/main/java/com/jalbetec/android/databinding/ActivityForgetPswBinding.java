/*
 * Binds the views of the activity_forget_psw layout to typed fields, so callers reach them without
 * repeated lookups. A caller either uses inflate, which creates the layout and hands it to bind,
 * or calls bind directly on a view that already holds this layout. bind finds each required child
 * by ID and wraps the included header in a TopBackBinding. Only when every lookup succeeds does it
 * call the private constructor, so a built instance has all of its fields set.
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

public final class ActivityForgetPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fpBtn;

  @NonNull
  public final EditText fpEtCc;

  @NonNull
  public final EditText fpEtPhone;

  @NonNull
  public final ImageView fpEtPhoneClear;

  @NonNull
  public final TextView fpTvCc;

  /**
   * A nested binding for the included header rather than a plain view, so its own children are
   * reached through this object.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llEtLoginPsw;

  @NonNull
  public final ImageView pswEtPswRShowing;

  private ActivityForgetPswBinding(@NonNull LinearLayout rootView, @NonNull Button fpBtn,
      @NonNull EditText fpEtCc, @NonNull EditText fpEtPhone, @NonNull ImageView fpEtPhoneClear,
      @NonNull TextView fpTvCc, @NonNull TopBackBinding included,
      @NonNull LinearLayout llEtLoginPsw, @NonNull ImageView pswEtPswRShowing) {
    this.rootView = rootView;
    this.fpBtn = fpBtn;
    this.fpEtCc = fpEtCc;
    this.fpEtPhone = fpEtPhone;
    this.fpEtPhoneClear = fpEtPhoneClear;
    this.fpTvCc = fpTvCc;
    this.included = included;
    this.llEtLoginPsw = llEtLoginPsw;
    this.pswEtPswRShowing = pswEtPswRShowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // attachment is left to the explicit addView below; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPswBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so when a lookup returns null and breaks out of
    // this block, id still names the absent view. Lookups run in this fixed order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.fp_btn;
      Button fpBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpBtn == null) {
        break missingId;
      }

      id = R.id.fp_et_cc;
      EditText fpEtCc = ViewBindings.findChildViewById(rootView, id);
      if (fpEtCc == null) {
        break missingId;
      }

      id = R.id.fp_et_phone;
      EditText fpEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (fpEtPhone == null) {
        break missingId;
      }

      id = R.id.fp_et_phone_clear;
      ImageView fpEtPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (fpEtPhoneClear == null) {
        break missingId;
      }

      id = R.id.fp_tv_cc;
      TextView fpTvCc = ViewBindings.findChildViewById(rootView, id);
      if (fpTvCc == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included header's children are bound even if a
      // later lookup then fails.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_et_login_psw;
      LinearLayout llEtLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (llEtLoginPsw == null) {
        break missingId;
      }

      id = R.id.psw_et_psw_r_showing;
      ImageView pswEtPswRShowing = ViewBindings.findChildViewById(rootView, id);
      if (pswEtPswRShowing == null) {
        break missingId;
      }

      return new ActivityForgetPswBinding((LinearLayout) rootView, fpBtn, fpEtCc, fpEtPhone,
          fpEtPhoneClear, fpTvCc, binding_included, llEtLoginPsw, pswEtPswRShowing);
    }
    // Reached only through a break. The integer ID becomes its resource name, so a missing fp_btn
    // yields a message ending in "com.jalbetec.android:id/fp_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
