/*
 * Gives typed access to the views of R.layout.activity_appeals_submit, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id, turns the included header into a TopBackBinding, and hands
 * them all to the private constructor. If any required view is absent, bind throws a
 * NullPointerException naming that id instead of returning a partial object. Nothing is cached, so
 * each call returns a new instance over the views it was given.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.MyGridView;

public final class ActivityAppealsSubmitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root view to ConstraintLayout, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appealsDeadline;

  @NonNull
  public final TextView appealsStatus;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText et;

  @NonNull
  public final MyGridView gridView1;

  /**
   * Holds a nested binding rather than a raw View: bind wraps the view found under the id included
   * with TopBackBinding.bind before building this object.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llAppealOrder;

  @NonNull
  public final LinearLayout llAppealReason;

  @NonNull
  public final LinearLayout llExc;

  @NonNull
  public final LinearLayout llSp;

  @NonNull
  public final Spinner sp;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ActivityAppealsSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appealsDeadline, @NonNull TextView appealsStatus, @NonNull TextView btn,
      @NonNull EditText et, @NonNull MyGridView gridView1, @NonNull TopBackBinding included,
      @NonNull LinearLayout llAppealOrder, @NonNull LinearLayout llAppealReason,
      @NonNull LinearLayout llExc, @NonNull LinearLayout llSp, @NonNull Spinner sp,
      @NonNull TextView tvMerchantAddress, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.appealsDeadline = appealsDeadline;
    this.appealsStatus = appealsStatus;
    this.btn = btn;
    this.et = et;
    this.gridView1 = gridView1;
    this.included = included;
    this.llAppealOrder = llAppealOrder;
    this.llAppealReason = llAppealReason;
    this.llExc = llExc;
    this.llSp = llSp;
    this.sp = sp;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAppealsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealsSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the inflater returns the layout root rather than the parent,
    // which is what bind needs. Passing parent still lets the root get matching layout params.
    View root = inflater.inflate(R.layout.activity_appeals_submit, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealsSubmitBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw below. Lookups run in the order written, so if appeals_deadline is found but
    // appeals_status is not, id equals R.id.appeals_status at the break and the message names that
    // view.
    missingId: {
      id = R.id.appeals_deadline;
      // findChildViewById searches the views below rootView and yields null when none carries the
      // id.
      TextView appealsDeadline = ViewBindings.findChildViewById(rootView, id);
      if (appealsDeadline == null) {
        break missingId;
      }

      id = R.id.appeals_status;
      TextView appealsStatus = ViewBindings.findChildViewById(rootView, id);
      if (appealsStatus == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.gridView1;
      MyGridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Converted as soon as the included view is found, so the typed header binding is ready for
      // the constructor.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_appeal_order;
      LinearLayout llAppealOrder = ViewBindings.findChildViewById(rootView, id);
      if (llAppealOrder == null) {
        break missingId;
      }

      id = R.id.ll_appeal_reason;
      LinearLayout llAppealReason = ViewBindings.findChildViewById(rootView, id);
      if (llAppealReason == null) {
        break missingId;
      }

      id = R.id.ll_exc;
      LinearLayout llExc = ViewBindings.findChildViewById(rootView, id);
      if (llExc == null) {
        break missingId;
      }

      id = R.id.ll_sp;
      LinearLayout llSp = ViewBindings.findChildViewById(rootView, id);
      if (llSp == null) {
        break missingId;
      }

      id = R.id.sp;
      Spinner sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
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

      return new ActivityAppealsSubmitBinding((ConstraintLayout) rootView, appealsDeadline,
          appealsStatus, btn, et, gridView1, binding_included, llAppealOrder, llAppealReason, llExc,
          llSp, sp, tvMerchantAddress, tvOrderNo);
    }
    // getResourceName maps the numeric id back to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
