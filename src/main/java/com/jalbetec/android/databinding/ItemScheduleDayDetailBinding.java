/*
 * Gives typed access to the item_schedule_day_detail layout, whose root is a CardView holding two
 * ProgressBars and six TextViews. The inflate overloads create the tree and pass it to bind, which
 * resolves the eight children by ID in alphabetical order and throws on the first absent one. On
 * success the private constructor stores the root and all eight views.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemScheduleDayDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar pbNum;

  @NonNull
  public final ProgressBar pbTime;

  @NonNull
  public final TextView tvComNum;

  @NonNull
  public final TextView tvComTime;

  @NonNull
  public final TextView tvNumStatus;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTimeStatus;

  private ItemScheduleDayDetailBinding(@NonNull CardView rootView, @NonNull ProgressBar pbNum,
      @NonNull ProgressBar pbTime, @NonNull TextView tvComNum, @NonNull TextView tvComTime,
      @NonNull TextView tvNumStatus, @NonNull TextView tvPlanName, @NonNull TextView tvStore,
      @NonNull TextView tvTimeStatus) {
    this.rootView = rootView;
    this.pbNum = pbNum;
    this.pbTime = pbTime;
    this.tvComNum = tvComNum;
    this.tvComTime = tvComTime;
    this.tvNumStatus = tvNumStatus;
    this.tvPlanName = tvPlanName;
    this.tvStore = tvStore;
    this.tvTimeStatus = tvTimeStatus;
  }

  /**
   * Returns the CardView type rather than plain View, so callers need no cast to use card-specific
   * methods.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it next.
    View root = inflater.inflate(R.layout.item_schedule_day_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // For example, if tv_plan_name is missing, five lookups succeed first and the exception names
    // tv_plan_name; tv_store and tv_time_status are never looked up.
    missingId: {
      id = R.id.pb_num;
      ProgressBar pbNum = ViewBindings.findChildViewById(rootView, id);
      if (pbNum == null) {
        break missingId;
      }

      id = R.id.pb_time;
      ProgressBar pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.tv_com_num;
      TextView tvComNum = ViewBindings.findChildViewById(rootView, id);
      if (tvComNum == null) {
        break missingId;
      }

      id = R.id.tv_com_time;
      TextView tvComTime = ViewBindings.findChildViewById(rootView, id);
      if (tvComTime == null) {
        break missingId;
      }

      id = R.id.tv_num_status;
      TextView tvNumStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumStatus == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_time_status;
      TextView tvTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStatus == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; a root of any other type throws
      // ClassCastException here.
      return new ItemScheduleDayDetailBinding((CardView) rootView, pbNum, pbTime, tvComNum,
          tvComTime, tvNumStatus, tvPlanName, tvStore, tvTimeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
