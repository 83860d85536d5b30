/*
 * Holds typed references to the views of the activity_psw layout, rooted in a LinearLayout: two
 * EditText fields, two ImageViews, a button, a text view, a container and a TopBackBinding for the
 * included header. inflate and bind both end in bind. bind finds each child by ID in a fixed order
 * and throws, naming the first ID it cannot find, so no instance is returned with a lookup
 * missing.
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

public final class ActivityPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeTvPhone;

  /**
   * The view at R.id.included, exposed through its own binding rather than as a View.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llEtLoginPsw;

  @NonNull
  public final Button pswBtn;

  @NonNull
  public final EditText pswEtPsw;

  @NonNull
  public final EditText pswEtPswR;

  @NonNull
  public final ImageView pswEtPswRShowing;

  @NonNull
  public final ImageView pswEtPswShowing;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityPswBinding(@NonNull LinearLayout rootView, @NonNull TextView codeTvPhone,
      @NonNull TopBackBinding included, @NonNull LinearLayout llEtLoginPsw, @NonNull Button pswBtn,
      @NonNull EditText pswEtPsw, @NonNull EditText pswEtPswR, @NonNull ImageView pswEtPswRShowing,
      @NonNull ImageView pswEtPswShowing) {
    this.rootView = rootView;
    this.codeTvPhone = codeTvPhone;
    this.included = included;
    this.llEtLoginPsw = llEtLoginPsw;
    this.pswBtn = pswBtn;
    this.pswEtPsw = pswEtPsw;
    this.pswEtPswR = pswEtPswR;
    this.pswEtPswRShowing = pswEtPswRShowing;
    this.pswEtPswShowing = pswEtPswShowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root gets no parent layout params and is left detached for the caller
   * to place.
   */
  @NonNull
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value, rather than the parent, so bind
    // receives the right tree.
    View root = inflater.inflate(R.layout.activity_psw, parent, false);
    // A true flag with a null parent fails here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPswBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup sets id and breaks out of this block to the throw below; only a fully
    // successful run reaches the return.
    missingId: {
      TextView codeTvPhone = ViewBindings.findChildViewById(rootView, R.id.code_tv_phone);
      if (codeTvPhone == null) {
        id = R.id.code_tv_phone;
        break missingId;
      }

      View included = ViewBindings.findChildViewById(rootView, R.id.included);
      if (included == null) {
        id = R.id.included;
        break missingId;
      }
      // Wrapped right away, so a failure inside TopBackBinding.bind surfaces before the remaining
      // lookups run.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      LinearLayout llEtLoginPsw = ViewBindings.findChildViewById(rootView, R.id.ll_et_login_psw);
      if (llEtLoginPsw == null) {
        id = R.id.ll_et_login_psw;
        break missingId;
      }

      Button pswBtn = ViewBindings.findChildViewById(rootView, R.id.psw_btn);
      if (pswBtn == null) {
        id = R.id.psw_btn;
        break missingId;
      }

      EditText pswEtPsw = ViewBindings.findChildViewById(rootView, R.id.psw_et_psw);
      if (pswEtPsw == null) {
        id = R.id.psw_et_psw;
        break missingId;
      }

      EditText pswEtPswR = ViewBindings.findChildViewById(rootView, R.id.psw_et_psw_r);
      if (pswEtPswR == null) {
        id = R.id.psw_et_psw_r;
        break missingId;
      }

      // The _r_showing image is looked up before the plain showing image, so if both are absent
      // the error names psw_et_psw_r_showing.
      ImageView pswEtPswRShowing = ViewBindings.findChildViewById(rootView, R.id.psw_et_psw_r_showing);
      if (pswEtPswRShowing == null) {
        id = R.id.psw_et_psw_r_showing;
        break missingId;
      }

      ImageView pswEtPswShowing = ViewBindings.findChildViewById(rootView, R.id.psw_et_psw_showing);
      if (pswEtPswShowing == null) {
        id = R.id.psw_et_psw_showing;
        break missingId;
      }

      // The cast to LinearLayout runs only after every child is found; a root of another type
      // throws ClassCastException here.
      return new ActivityPswBinding((LinearLayout) rootView, codeTvPhone, binding_included,
          llEtLoginPsw, pswBtn, pswEtPsw, pswEtPswR, pswEtPswRShowing, pswEtPswShowing);
    }
    // Converts the failing numeric ID to its resource name for the message; views after the first
    // missing one are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
