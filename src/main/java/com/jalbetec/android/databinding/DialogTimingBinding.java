/*
 * Collects the thirteen child views of the dialog_timing layout into final fields, with a
 * LinearLayout as the root. Each inflate overload inflates the layout and then delegates to bind,
 * so every instance passes through the same lookup step. bind resolves the ids one at a time in a
 * fixed order and builds the object only when all of them are present. If any view is missing,
 * bind throws instead of returning a partly filled binding, which is why every field can be marked
 * non-null.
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

public final class DialogTimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView iv;

  /**
   * Typed as TextView, so whatever view carries the id ll_loc_tip in the layout must be a
   * TextView, or the assignment in bind fails.
   */
  @NonNull
  public final TextView llLocTip;

  @NonNull
  public final LinearLayout llTakeOrderTip;

  @NonNull
  public final LinearLayout llUnTakeOrder;

  @NonNull
  public final TextView tvKuoNum;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageReadPhone;

  @NonNull
  public final TextView tvMoneyKuo;

  @NonNull
  public final TextView tvOrderKouMoney;

  @NonNull
  public final TextView tvOrderMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way in, and bind calls it only after checking
   * all thirteen lookups for null.
   */
  private DialogTimingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull ImageView iv, @NonNull TextView llLocTip,
      @NonNull LinearLayout llTakeOrderTip, @NonNull LinearLayout llUnTakeOrder,
      @NonNull TextView tvKuoNum, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageReadPhone, @NonNull TextView tvMoneyKuo,
      @NonNull TextView tvOrderKouMoney, @NonNull TextView tvOrderMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.iv = iv;
    this.llLocTip = llLocTip;
    this.llTakeOrderTip = llTakeOrderTip;
    this.llUnTakeOrder = llUnTakeOrder;
    this.tvKuoNum = tvKuoNum;
    this.tvMessage = tvMessage;
    this.tvMessageReadPhone = tvMessageReadPhone;
    this.tvMoneyKuo = tvMoneyKuo;
    this.tvOrderKouMoney = tvOrderKouMoney;
    this.tvOrderMessage = tvOrderMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the decision with attachToParent. When
    // that flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the block is left at the first miss, so only that id is
    // reported. For example, if both tv_message and tv_title are absent, the exception names
    // tv_message.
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

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_loc_tip;
      TextView llLocTip = ViewBindings.findChildViewById(rootView, id);
      if (llLocTip == null) {
        break missingId;
      }

      id = R.id.ll_take_order_tip;
      LinearLayout llTakeOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (llTakeOrderTip == null) {
        break missingId;
      }

      id = R.id.ll_unTake_order;
      LinearLayout llUnTakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llUnTakeOrder == null) {
        break missingId;
      }

      id = R.id.tv_kuo_num;
      TextView tvKuoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKuoNum == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_read_phone;
      TextView tvMessageReadPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReadPhone == null) {
        break missingId;
      }

      id = R.id.tv_money_kuo;
      TextView tvMoneyKuo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyKuo == null) {
        break missingId;
      }

      id = R.id.tv_order_kou_money;
      TextView tvOrderKouMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderKouMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_message;
      TextView tvOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here, even when every child was found.
      return new DialogTimingBinding((LinearLayout) rootView, btnCancel, btnSure, iv, llLocTip,
          llTakeOrderTip, llUnTakeOrder, tvKuoNum, tvMessage, tvMessageReadPhone, tvMoneyKuo,
          tvOrderKouMoney, tvOrderMessage, tvTitle);
    }
    // id still holds the value assigned just before the break, so getResourceName resolves the
    // full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
