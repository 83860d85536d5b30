/*
 * Gives typed, final access to the views of the activity_change_psw layout so callers skip
 * repeated id lookups. Both inflate methods end in bind, which can also wrap a root that already
 * exists. bind looks each child up in a fixed order, wraps the included header in a TopBackBinding
 * and hands everything to the private constructor. The first child it cannot find aborts the build
 * with a NullPointerException.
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

public final class ActivityChangePswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeTvPhone;

  @NonNull
  public final Button cpBtn;

  @NonNull
  public final EditText cpEtPsw;

  @NonNull
  public final EditText cpEtPswR;

  @NonNull
  public final ImageView cpEtPswRShowing;

  @NonNull
  public final ImageView cpEtPswShowing;

  /**
   * Holds the TopBackBinding built from the view found under R.id.included, not that raw View.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llEtLoginPsw;

  private ActivityChangePswBinding(@NonNull LinearLayout rootView, @NonNull TextView codeTvPhone,
      @NonNull Button cpBtn, @NonNull EditText cpEtPsw, @NonNull EditText cpEtPswR,
      @NonNull ImageView cpEtPswRShowing, @NonNull ImageView cpEtPswShowing,
      @NonNull TopBackBinding included, @NonNull LinearLayout llEtLoginPsw) {
    this.rootView = rootView;
    this.codeTvPhone = codeTvPhone;
    this.cpBtn = cpBtn;
    this.cpEtPsw = cpEtPsw;
    this.cpEtPswR = cpEtPswR;
    this.cpEtPswRShowing = cpEtPswRShowing;
    this.cpEtPswShowing = cpEtPswShowing;
    this.included = included;
    this.llEtLoginPsw = llEtLoginPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no LayoutParams from a container; use the
    // three-argument form when the root will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
    // stays off here and is done by hand below, so the returned view is the layout root and never
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_change_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePswBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the lookup that failed.
    int id;
    // Each step sets id before its lookup and breaks out on null. The break skips the return and
    // lands on the throw, so only the first missing view is reported and later ones are never
    // checked. Example: if cp_btn is absent, id is R.id.cp_btn when the block exits, and the
    // message ends with a name such as com.jalbetec.android:id/cp_btn.
    missingId: {
      id = R.id.code_tv_phone;
      TextView codeTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (codeTvPhone == null) {
        break missingId;
      }

      id = R.id.cp_btn;
      Button cpBtn = ViewBindings.findChildViewById(rootView, id);
      if (cpBtn == null) {
        break missingId;
      }

      id = R.id.cp_et_psw;
      EditText cpEtPsw = ViewBindings.findChildViewById(rootView, id);
      if (cpEtPsw == null) {
        break missingId;
      }

      id = R.id.cp_et_psw_r;
      EditText cpEtPswR = ViewBindings.findChildViewById(rootView, id);
      if (cpEtPswR == null) {
        break missingId;
      }

      id = R.id.cp_et_psw_r_showing;
      ImageView cpEtPswRShowing = ViewBindings.findChildViewById(rootView, id);
      if (cpEtPswRShowing == null) {
        break missingId;
      }

      id = R.id.cp_et_psw_showing;
      ImageView cpEtPswShowing = ViewBindings.findChildViewById(rootView, id);
      if (cpEtPswShowing == null) {
        break missingId;
      }

      id = R.id.included;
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityChangePswBinding((LinearLayout) rootView, codeTvPhone, cpBtn, cpEtPsw,
          cpEtPswR, cpEtPswRShowing, cpEtPswShowing, binding_included, llEtLoginPsw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
