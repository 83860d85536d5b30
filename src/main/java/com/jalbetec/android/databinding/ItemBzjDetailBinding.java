/*
 * Binds the ConstraintLayout root of layout item_bzj_detail to five required TextViews. inflate
 * creates the view tree and calls bind, which resolves the five ids in declaration order and
 * constructs the binding only when all are present. The first absent id stops the search and is
 * named in a NullPointerException. The fields are final and set once in the private constructor.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemBzjDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccountMoney;

  @NonNull
  public final TextView tvAccountTime;

  @NonNull
  public final TextView tvBzjRefundMsg;

  @NonNull
  public final TextView tvBzjRefundStatus;

  @NonNull
  public final TextView tvBzjStatus;

  /**
   * Only bind calls this, after it has checked that every view is non-null.
   */
  private ItemBzjDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccountMoney, @NonNull TextView tvAccountTime,
      @NonNull TextView tvBzjRefundMsg, @NonNull TextView tvBzjRefundStatus,
      @NonNull TextView tvBzjStatus) {
    this.rootView = rootView;
    this.tvAccountMoney = tvAccountMoney;
    this.tvAccountTime = tvAccountTime;
    this.tvBzjRefundMsg = tvBzjRefundMsg;
    this.tvBzjRefundStatus = tvBzjRefundStatus;
    this.tvBzjStatus = tvBzjStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBzjDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBzjDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent. Whether to attach is decided by the code below.
    View root = inflater.inflate(R.layout.item_bzj_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBzjDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to one shared error path with id still set.
    // For example, if the first three views resolve but tv_bzj_refund_status is missing, the
    // thrown message names tv_bzj_refund_status.
    missingId: {
      id = R.id.tv_account_money;
      TextView tvAccountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoney == null) {
        break missingId;
      }

      id = R.id.tv_account_time;
      TextView tvAccountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTime == null) {
        break missingId;
      }

      id = R.id.tv_bzj_refund_msg;
      TextView tvBzjRefundMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBzjRefundMsg == null) {
        break missingId;
      }

      id = R.id.tv_bzj_refund_status;
      TextView tvBzjRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBzjRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_bzj_status;
      TextView tvBzjStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBzjStatus == null) {
        break missingId;
      }

      return new ItemBzjDetailBinding((ConstraintLayout) rootView, tvAccountMoney, tvAccountTime,
          tvBzjRefundMsg, tvBzjRefundStatus, tvBzjStatus);
    }
    // getResourceName maps the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
