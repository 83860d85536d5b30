/*
 * Holds direct references to the views of the item_vio_appeals row layout: a CardView, seven
 * TextViews (btnAppeal among them) and the LinearLayout root. Callers get an instance in one of
 * two ways. An inflate overload inflates the layout and passes its root to bind, or bind is called
 * on a view that was already inflated. bind resolves every required child in a fixed order and
 * throws at the first one absent, so a returned binding never holds a null field.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemVioAppealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAppeal;

  @NonNull
  public final CardView cvAppealContent;

  @NonNull
  public final TextView tvAppealMoney;

  @NonNull
  public final TextView tvAppealStatus;

  @NonNull
  public final TextView tvAppealTime;

  @NonNull
  public final TextView tvAppealType;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderNo;

  private ItemVioAppealsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAppeal,
      @NonNull CardView cvAppealContent, @NonNull TextView tvAppealMoney,
      @NonNull TextView tvAppealStatus, @NonNull TextView tvAppealTime,
      @NonNull TextView tvAppealType, @NonNull TextView tvOrderAddress,
      @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.cvAppealContent = cvAppealContent;
    this.tvAppealMoney = tvAppealMoney;
    this.tvAppealStatus = tvAppealStatus;
    this.tvAppealTime = tvAppealTime;
    this.tvAppealType = tvAppealType;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVioAppealsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and passing false keeps the longer
    // overload from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVioAppealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vio_appeals, parent, false);
    // Attaching happens here rather than inside inflate, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVioAppealsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. Because
    // id is reassigned just before each lookup, it names the first view that was not found.
    missingId: {
      id = R.id.btn_appeal;
      TextView btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.cv_appeal_content;
      CardView cvAppealContent = ViewBindings.findChildViewById(rootView, id);
      if (cvAppealContent == null) {
        break missingId;
      }

      id = R.id.tv_appeal_money;
      TextView tvAppealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealMoney == null) {
        break missingId;
      }

      id = R.id.tv_appeal_status;
      TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealStatus == null) {
        break missingId;
      }

      id = R.id.tv_appeal_time;
      TextView tvAppealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTime == null) {
        break missingId;
      }

      id = R.id.tv_appeal_type;
      TextView tvAppealType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealType == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      TextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemVioAppealsBinding((LinearLayout) rootView, btnAppeal, cvAppealContent,
          tvAppealMoney, tvAppealStatus, tvAppealTime, tvAppealType, tvOrderAddress, tvOrderNo);
    }
    // getResourceName expands the numeric ID into its package:type/entry form, so a missing
    // tv_order_no gives a message ending in id/tv_order_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
