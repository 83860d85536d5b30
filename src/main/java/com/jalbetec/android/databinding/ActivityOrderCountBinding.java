/*
 * Gives typed access to the views of the activity_order_count layout. Both inflate overloads
 * inflate it and call bind, which requires twelve children by id and wraps the view under
 * R.id.included with TopBackBinding.bind. Any missing child makes bind throw a
 * NullPointerException with that child's resource name, so a constructed instance holds all
 * twelve.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityOrderCountBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view under R.id.included by TopBackBinding.bind. Views inside that part are
   * reached through it, separately from the ivBackNew, llBack and tvTitleNew fields that bind
   * looks up directly from the root.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final ImageView ivBackNew;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llOrderTimeAndMoney;

  @NonNull
  public final RelativeLayout rlOrderTime;

  @NonNull
  public final SlidingTabLayout st;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRoadPlanTip;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, and called only by bind after all twelve lookups succeed, so every field is non-null.
   */
  private ActivityOrderCountBinding(@NonNull LinearLayout rootView,
      @NonNull TopBackBinding included, @NonNull ImageView ivBackNew, @NonNull ImageView ivOther,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llOrderTimeAndMoney,
      @NonNull RelativeLayout rlOrderTime, @NonNull SlidingTabLayout st,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderTime, @NonNull TextView tvRoadPlanTip,
      @NonNull TextView tvTitleNew, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.included = included;
    this.ivBackNew = ivBackNew;
    this.ivOther = ivOther;
    this.llBack = llBack;
    this.llOrderTimeAndMoney = llOrderTimeAndMoney;
    this.rlOrderTime = rlOrderTime;
    this.st = st;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderTime = tvOrderTime;
    this.tvRoadPlanTip = tvRoadPlanTip;
    this.tvTitleNew = tvTitleNew;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView on parent only if attachToParent is true. In
   * that case parent has to be non-null.
   */
  @NonNull
  public static ActivityOrderCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCountBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block and reports its id below.
    int id;
    // Lookups run in the order written, and id is set before each one, so the first missing view
    // decides the message. Example: if rl_order_time is absent, the five lookups before it
    // succeed, id is R.id.rl_order_time at the break, and later ids such as tv_order_money are
    // never checked.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Created right after its view is found, so any exception from TopBackBinding.bind comes
      // before the remaining lookups.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.iv_back_new;
      ImageView ivBackNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNew == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_order_time_and_money;
      LinearLayout llOrderTimeAndMoney = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTimeAndMoney == null) {
        break missingId;
      }

      id = R.id.rl_order_time;
      RelativeLayout rlOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderTime == null) {
        break missingId;
      }

      id = R.id.st;
      // Typed as SlidingTabLayout, which is a different class from the material TabLayout used in
      // the other bindings here. A view of another type under this id would fail the typed
      // assignment.
      SlidingTabLayout st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_road_plan_tip;
      TextView tvRoadPlanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadPlanTip == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only with all twelve views found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityOrderCountBinding((LinearLayout) rootView, binding_included, ivBackNew,
          ivOther, llBack, llOrderTimeAndMoney, rlOrderTime, st, tvOrderMoney, tvOrderTime,
          tvRoadPlanTip, tvTitleNew, vp);
    }
    // Turns the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
