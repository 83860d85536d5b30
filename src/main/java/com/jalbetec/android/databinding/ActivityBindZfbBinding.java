/*
 * Gives typed access to the views of R.layout.activity_bind_zfb: a LinearLayout root holding a
 * Button, two EditText fields, an included header wrapped as TopBackBinding, and an inner
 * LinearLayout. Inflation always goes through bind, which checks all five children in a fixed
 * order. It throws a NullPointerException naming the first one it cannot find.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityBindZfbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindZfb;

  @NonNull
  public final EditText etZfbAccount;

  @NonNull
  public final EditText etZfbName;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llEtLoginPsw;

  /**
   * Only reachable from bind, so each field is non-null once an instance exists.
   */
  private ActivityBindZfbBinding(@NonNull LinearLayout rootView, @NonNull Button btnBindZfb,
      @NonNull EditText etZfbAccount, @NonNull EditText etZfbName,
      @NonNull TopBackBinding included, @NonNull LinearLayout llEtLoginPsw) {
    this.rootView = rootView;
    this.btnBindZfb = btnBindZfb;
    this.etZfbAccount = etZfbAccount;
    this.etZfbName = etZfbName;
    this.included = included;
    this.llEtLoginPsw = llEtLoginPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. The parent, if given,
    // only supplies layout params here and is attached separately below.
    View root = inflater.inflate(R.layout.activity_bind_zfb, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindZfbBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks to the throw after this block. A layout lacking
    // et_zfb_name reports that id even if later views are also absent, since lookups stop at the
    // first failure.
    missingId: {
      id = R.id.btn_bind_zfb;
      Button btnBindZfb = ViewBindings.findChildViewById(rootView, id);
      if (btnBindZfb == null) {
        break missingId;
      }

      id = R.id.et_zfb_account;
      EditText etZfbAccount = ViewBindings.findChildViewById(rootView, id);
      if (etZfbAccount == null) {
        break missingId;
      }

      id = R.id.et_zfb_name;
      EditText etZfbName = ViewBindings.findChildViewById(rootView, id);
      if (etZfbName == null) {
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

      return new ActivityBindZfbBinding((LinearLayout) rootView, btnBindZfb, etZfbAccount, etZfbName,
          binding_included, llEtLoginPsw);
    }
    // Resolves the id to its full resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
