/*
 * Binds the appeal-detail layout, whose root is a ConstraintLayout, to typed references for its
 * text fields, three LinearLayout sections, a button text and the header include. inflate builds
 * the tree and optionally attaches it, then calls bind. bind checks the fourteen ids in a fixed
 * order and throws NullPointerException naming the first one absent. The private constructor
 * stores each result once in a final field.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

/**
 * A successful bind guarantees that all fourteen public fields are non-null.
 */
public final class ActivityAppealsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appealsKkdw;

  @NonNull
  public final TextView appealsKkje;

  @NonNull
  public final TextView appealsMessage;

  @NonNull
  public final TextView appealsTime;

  @NonNull
  public final TextView appealsTitle;

  /**
   * Typed as TextView, so a caller setting a click listener here treats the text view as the
   * button.
   */
  @NonNull
  public final TextView btn;

  /**
   * Header sub-binding, made by running TopBackBinding.bind on the view found under id included.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llAppealOrder;

  @NonNull
  public final LinearLayout llAppealProgress;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvAppealProgressMessage;

  @NonNull
  public final TextView tvAppealProgressStatus;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * Parameter order matches the order in which bind looks the views up, with the header binding in
   * the included position.
   */
  private ActivityAppealsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appealsKkdw, @NonNull TextView appealsKkje, @NonNull TextView appealsMessage,
      @NonNull TextView appealsTime, @NonNull TextView appealsTitle, @NonNull TextView btn,
      @NonNull TopBackBinding included, @NonNull LinearLayout llAppealOrder,
      @NonNull LinearLayout llAppealProgress, @NonNull LinearLayout llBtn,
      @NonNull TextView tvAppealProgressMessage, @NonNull TextView tvAppealProgressStatus,
      @NonNull TextView tvMerchantAddress, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.appealsKkdw = appealsKkdw;
    this.appealsKkje = appealsKkje;
    this.appealsMessage = appealsMessage;
    this.appealsTime = appealsTime;
    this.appealsTitle = appealsTitle;
    this.btn = btn;
    this.included = included;
    this.llAppealOrder = llAppealOrder;
    this.llAppealProgress = llAppealProgress;
    this.llBtn = llBtn;
    this.tvAppealProgressMessage = tvAppealProgressMessage;
    this.tvAppealProgressStatus = tvAppealProgressStatus;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets the parent's layout params apply
    // while the view is added under this method's control.
    View root = inflater.inflate(R.layout.activity_appeals_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and each one sets id first. For example, if appeals_time is
    // absent, the block exits with id equal to R.id.appeals_time and the earlier finds are
    // discarded.
    missingId: {
      id = R.id.appeals_kkdw;
      TextView appealsKkdw = ViewBindings.findChildViewById(rootView, id);
      if (appealsKkdw == null) {
        break missingId;
      }

      id = R.id.appeals_kkje;
      TextView appealsKkje = ViewBindings.findChildViewById(rootView, id);
      if (appealsKkje == null) {
        break missingId;
      }

      id = R.id.appeals_message;
      TextView appealsMessage = ViewBindings.findChildViewById(rootView, id);
      if (appealsMessage == null) {
        break missingId;
      }

      id = R.id.appeals_time;
      TextView appealsTime = ViewBindings.findChildViewById(rootView, id);
      if (appealsTime == null) {
        break missingId;
      }

      id = R.id.appeals_title;
      TextView appealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (appealsTitle == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // A failure inside the header's own bind surfaces from this call, not through this method's
      // missingId message.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_appeal_order;
      LinearLayout llAppealOrder = ViewBindings.findChildViewById(rootView, id);
      if (llAppealOrder == null) {
        break missingId;
      }

      id = R.id.ll_appeal_progress;
      LinearLayout llAppealProgress = ViewBindings.findChildViewById(rootView, id);
      if (llAppealProgress == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_appeal_progress_message;
      TextView tvAppealProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealProgressMessage == null) {
        break missingId;
      }

      id = R.id.tv_appeal_progress_status;
      TextView tvAppealProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealProgressStatus == null) {
        break missingId;
      }

      id = R.id.tv_merchant_address;
      TextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other root type throws
      // ClassCastException.
      return new ActivityAppealsDetailBinding((ConstraintLayout) rootView, appealsKkdw, appealsKkje,
          appealsMessage, appealsTime, appealsTitle, btn, binding_included, llAppealOrder,
          llAppealProgress, llBtn, tvAppealProgressMessage, tvAppealProgressStatus,
          tvMerchantAddress, tvOrderNo);
    }
    // getResourceName gives the package-qualified name, so the thrown message identifies the view
    // without a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
