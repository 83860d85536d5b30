/*
 * Binds the dialog_tixian layout, a LinearLayout root holding five TextViews: two buttons, a title
 * and two value fields. Inflation and binding follow one path, since both inflate overloads hand
 * the inflated root to bind. bind checks each id in turn and throws a NullPointerException naming
 * the first absent view. A returned instance therefore always holds five non-null references.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class DialogTixianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView tvPoMoney;

  @NonNull
  public final TextView tvPoNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private; bind calls it only after all five lookups have succeeded.
   */
  private DialogTixianBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull TextView tvPoMoney, @NonNull TextView tvPoNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvPoMoney = tvPoMoney;
    this.tvPoNum = tvPoNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens afterwards, and a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTixianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks stop at the first null. For example, if tv_po_num is missing, the lookup of
    // tv_title never runs and the message names tv_po_num.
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

      id = R.id.tv_po_money;
      TextView tvPoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPoMoney == null) {
        break missingId;
      }

      id = R.id.tv_po_num;
      TextView tvPoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogTixianBinding((LinearLayout) rootView, btnCancel, btnSure, tvPoMoney,
          tvPoNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
