/*
 * Binds the activity_map_plan layout. bind resolves twelve ids in a fixed order, among them a
 * MapView, a RadioGroup with two RadioButtons, a RecyclerView and the included view, which it
 * wraps in its own TopBackBinding. The constructor stores everything, so a returned binding has no
 * null field. Any absent id stops bind with an exception naming it.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.jalbetec.android.R;

/**
 * Binding for activity_map_plan: the route map, the ride/walk switch and the overdue-order list.
 */
public final class ActivityMapPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnRePlan;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llOverTimeListClose;

  @NonNull
  public final LinearLayout llOverTimeListOpen;

  @NonNull
  public final LinearLayout llOverTimeOrder;

  /**
   * The MapView is only stored here; this class calls none of its methods.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RadioButton rbMapRide;

  @NonNull
  public final RadioButton rbMapWalk;

  @NonNull
  public final RadioGroup rgMapType;

  /**
   * Held as found; bind sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOrderOverTime;

  @NonNull
  public final TextView tvOverTimeTitle;

  @NonNull
  public final TextView tvRoadPlanTip;

  private ActivityMapPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRePlan,
      @NonNull TopBackBinding included, @NonNull LinearLayout llOverTimeListClose,
      @NonNull LinearLayout llOverTimeListOpen, @NonNull LinearLayout llOverTimeOrder,
      @NonNull MapView map, @NonNull RadioButton rbMapRide, @NonNull RadioButton rbMapWalk,
      @NonNull RadioGroup rgMapType, @NonNull RecyclerView rvOrderOverTime,
      @NonNull TextView tvOverTimeTitle, @NonNull TextView tvRoadPlanTip) {
    this.rootView = rootView;
    this.btnRePlan = btnRePlan;
    this.included = included;
    this.llOverTimeListClose = llOverTimeListClose;
    this.llOverTimeListOpen = llOverTimeListOpen;
    this.llOverTimeOrder = llOverTimeOrder;
    this.map = map;
    this.rbMapRide = rbMapRide;
    this.rbMapWalk = rbMapWalk;
    this.rgMapType = rgMapType;
    this.rvOrderOverTime = rvOrderOverTime;
    this.tvOverTimeTitle = tvOverTimeTitle;
    this.tvRoadPlanTip = tvRoadPlanTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root unattached and its
    // layout params unresolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before looking it up, so a break leaves id on the first absent view
    // in this order.
    missingId: {
      id = R.id.btn_re_plan;
      TextView btnRePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnRePlan == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view's root is found as a plain View and wrapped by TopBackBinding.bind; the
      // nested binding, not the View, is what the included field holds.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_over_time_list_close;
      LinearLayout llOverTimeListClose = ViewBindings.findChildViewById(rootView, id);
      if (llOverTimeListClose == null) {
        break missingId;
      }

      id = R.id.ll_over_time_list_open;
      LinearLayout llOverTimeListOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOverTimeListOpen == null) {
        break missingId;
      }

      id = R.id.ll_over_time_order;
      LinearLayout llOverTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOverTimeOrder == null) {
        break missingId;
      }

      id = R.id.map;
      // If the view under R.id.map is not a MapView, the cast of the generic lookup throws
      // ClassCastException here instead of reaching the null check.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rb_map_ride;
      RadioButton rbMapRide = ViewBindings.findChildViewById(rootView, id);
      if (rbMapRide == null) {
        break missingId;
      }

      id = R.id.rb_map_walk;
      RadioButton rbMapWalk = ViewBindings.findChildViewById(rootView, id);
      if (rbMapWalk == null) {
        break missingId;
      }

      id = R.id.rg_map_type;
      // rgMapType is checked after both of its radio buttons, so a missing group is reported only
      // when the buttons are present.
      RadioGroup rgMapType = ViewBindings.findChildViewById(rootView, id);
      if (rgMapType == null) {
        break missingId;
      }

      id = R.id.rv_order_over_time;
      RecyclerView rvOrderOverTime = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderOverTime == null) {
        break missingId;
      }

      id = R.id.tv_over_time_title;
      TextView tvOverTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_road_plan_tip;
      TextView tvRoadPlanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadPlanTip == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMapPlanBinding((LinearLayout) rootView, btnRePlan, binding_included,
          llOverTimeListClose, llOverTimeListOpen, llOverTimeOrder, map, rbMapRide, rbMapWalk,
          rgMapType, rvOrderOverTime, tvOverTimeTitle, tvRoadPlanTip);
    }
    // Turns the int id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
