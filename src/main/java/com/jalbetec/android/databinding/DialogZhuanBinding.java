/*
 * Holds references to the five child views of the dialog_zhuan layout: two button TextViews, an
 * EditText inside a LinearLayout, and a count TextView. Either inflate overload inflates the
 * layout and passes the root to bind, which checks each id in turn. A binding is returned only
 * when every view is found; otherwise a NullPointerException names the first missing id. The
 * instance keeps no state beyond these references.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class DialogZhuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * The only view in this binding typed as EditText, so the layout view with id et_pay must be an
   * EditText or a subclass of it.
   */
  @NonNull
  public final EditText etPay;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView tvZhuanNum;

  private DialogZhuanBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull EditText etPay, @NonNull LinearLayout llPay,
      @NonNull TextView tvZhuanNum) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etPay = etPay;
    this.llPay = llPay;
    this.tvZhuanNum = tvZhuanNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZhuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZhuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached to here, only used for layout parameters. The check below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zhuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZhuanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups stop at the first null. For example, if et_pay is absent, ll_pay and
    // tv_zhuan_num are never looked up, and the message names et_pay.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_pay;
      EditText etPay = ViewBindings.findChildViewById(rootView, id);
      if (etPay == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tv_zhuan_num;
      TextView tvZhuanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogZhuanBinding((LinearLayout) rootView, btnCancel, btnSure, etPay, llPay,
          tvZhuanNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
