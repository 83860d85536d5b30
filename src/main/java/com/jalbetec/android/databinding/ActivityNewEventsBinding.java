/*
 * Gives typed access to the views of the activity_new_events layout. Both inflate overloads
 * inflate that layout and hand its root to bind. bind looks up each required child by id, wraps
 * the view under R.id.included with TopBackBinding.bind, and passes everything to the private
 * constructor. If any view is missing, bind throws a NullPointerException naming that view's
 * resource, so any instance that exists holds every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNewEventsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Made by passing the view found under R.id.included to TopBackBinding.bind, so the views inside
   * that part are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llIsNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TabLayout st;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView tvEventTypeAll;

  @NonNull
  public final TextView tvEventTypeC;

  @NonNull
  public final TextView tvEventTypeLc;

  @NonNull
  public final TextView tvEventTypeLy;

  @NonNull
  public final TextView tvEventTypeP;

  @NonNull
  public final TextView tvEventWayAll;

  @NonNull
  public final TextView tvEventWayPublic;

  @NonNull
  public final TextView tvEventWaySign;

  @NonNull
  public final TextView tvIsNull;

  private ActivityNewEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBackBinding included, @NonNull LinearLayout llIsNull, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr, @NonNull TabLayout st, @NonNull TextView textView13,
      @NonNull TextView textView27, @NonNull TextView tvEventTypeAll,
      @NonNull TextView tvEventTypeC, @NonNull TextView tvEventTypeLc,
      @NonNull TextView tvEventTypeLy, @NonNull TextView tvEventTypeP,
      @NonNull TextView tvEventWayAll, @NonNull TextView tvEventWayPublic,
      @NonNull TextView tvEventWaySign, @NonNull TextView tvIsNull) {
    this.rootView = rootView;
    this.included = included;
    this.llIsNull = llIsNull;
    this.rv = rv;
    this.sr = sr;
    this.st = st;
    this.textView13 = textView13;
    this.textView27 = textView27;
    this.tvEventTypeAll = tvEventTypeAll;
    this.tvEventTypeC = tvEventTypeC;
    this.tvEventTypeLc = tvEventTypeLc;
    this.tvEventTypeLy = tvEventTypeLy;
    this.tvEventTypeP = tvEventTypeP;
    this.tvEventWayAll = tvEventWayAll;
    this.tvEventWayPublic = tvEventWayPublic;
    this.tvEventWaySign = tvEventWaySign;
    this.tvIsNull = tvIsNull;
  }

  /**
   * Returns the same view bind was given; every public field is a descendant looked up from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attaching, so the root gets
   * no layout params from a parent.
   */
  @NonNull
  public static ActivityNewEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and attaching is done by the explicit
   * addView below. A true attachToParent therefore needs a non-null parent. The result always
   * passes through bind, so a layout lacking any required id throws here.
   */
  @NonNull
  public static ActivityNewEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order written, and each is stored in id before its lookup, so at a
   * break id holds the first missing one. Example: if tv_event_type_c is absent, the eight lookups
   * before it succeed, id equals R.id.tv_event_type_c at the break, and the exception names that
   * resource.
   */
  @NonNull
  public static ActivityNewEventsBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Built as soon as its view is found, so any exception from TopBackBinding.bind comes before
      // the remaining ids are checked.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_is_null;
      LinearLayout llIsNull = ViewBindings.findChildViewById(rootView, id);
      if (llIsNull == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.st;
      TabLayout st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.tv_event_type_all;
      TextView tvEventTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_event_type_c;
      TextView tvEventTypeC = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeC == null) {
        break missingId;
      }

      id = R.id.tv_event_type_lc;
      TextView tvEventTypeLc = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeLc == null) {
        break missingId;
      }

      id = R.id.tv_event_type_ly;
      TextView tvEventTypeLy = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeLy == null) {
        break missingId;
      }

      id = R.id.tv_event_type_p;
      TextView tvEventTypeP = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeP == null) {
        break missingId;
      }

      id = R.id.tv_event_way_all;
      TextView tvEventWayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvEventWayAll == null) {
        break missingId;
      }

      id = R.id.tv_event_way_public;
      TextView tvEventWayPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvEventWayPublic == null) {
        break missingId;
      }

      id = R.id.tv_event_way_sign;
      TextView tvEventWaySign = ViewBindings.findChildViewById(rootView, id);
      if (tvEventWaySign == null) {
        break missingId;
      }

      id = R.id.tv_is_null;
      TextView tvIsNull = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNull == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityNewEventsBinding((ConstraintLayout) rootView, binding_included, llIsNull,
          rv, sr, st, textView13, textView27, tvEventTypeAll, tvEventTypeC, tvEventTypeLc,
          tvEventTypeLy, tvEventTypeP, tvEventWayAll, tvEventWayPublic, tvEventWaySign, tvIsNull);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
