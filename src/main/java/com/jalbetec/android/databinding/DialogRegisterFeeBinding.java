/*
 * Binds the dialog_register_fee layout to a LinearLayout root with five TextViews: btnCancel,
 * btnSure, tvTitle, tvFee and tvWalletFee. inflate builds the tree and bind looks up each child by
 * id, returning a binding only when all five exist and otherwise throwing with the name of the
 * first absent one.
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

public final class DialogRegisterFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWalletFee;

  private DialogRegisterFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull TextView tvFee, @NonNull TextView tvTitle,
      @NonNull TextView tvWalletFee) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvFee = tvFee;
    this.tvTitle = tvTitle;
    this.tvWalletFee = tvWalletFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_register_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on a null result, the break leaves it naming
      // the missing view; with tv_fee absent, tv_title and tv_wallet_fee are not searched.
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

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_fee;
      TextView tvWalletFee = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletFee == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all five
      // lookups.
      return new DialogRegisterFeeBinding((LinearLayout) rootView, btnCancel, btnSure, tvFee,
          tvTitle, tvWalletFee);
    }
    // Not reached when every view is found, since the return inside the labelled block skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
