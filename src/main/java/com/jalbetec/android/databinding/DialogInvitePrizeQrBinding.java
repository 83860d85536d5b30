/*
 * Binds the dialog_invite_prize_qr layout: an ImageView and four TextViews. inflate builds the
 * tree and passes it to bind, which finds the five views by id in order and hands them to the
 * private constructor. If any id is absent, bind throws with that view's resource name instead of
 * returning.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

/**
 * Binding for dialog_invite_prize_qr: the invitation card with its QR code and a save button.
 */
public final class DialogInvitePrizeQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * The binding stores this ImageView and sets no image on it.
   */
  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView riderName;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance has all five views checked non-null by bind.
   */
  private DialogInvitePrizeQrBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull ImageView ivQr, @NonNull TextView riderName, @NonNull TextView tvAward,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivQr = ivQr;
    this.riderName = riderName;
    this.tvAward = tvAward;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitePrizeQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitePrizeQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_invite_prize_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitePrizeQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so after a break it names the first absent view in the order
    // btn, iv_qr, rider_name, tv_award, tv_time.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.rider_name;
      TextView riderName = ViewBindings.findChildViewById(rootView, id);
      if (riderName == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogInvitePrizeQrBinding((LinearLayout) rootView, btn, ivQr, riderName, tvAward,
          tvTime);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
