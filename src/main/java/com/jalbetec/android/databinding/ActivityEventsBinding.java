/*
 * Exposes the activity_events layout's header binding, title row, segmented tab control and view
 * pager as typed fields. inflate creates the views and delegates to bind. bind resolves the four
 * children in order and fails fast on the first missing id.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.R;
import com.flyco.tablayout.SegmentTabLayout;

public final class ActivityEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * SegmentTabLayout comes from the com.flyco.tablayout library; this class only finds and stores
   * it.
   */
  @NonNull
  public final SegmentTabLayout st;

  @NonNull
  public final ViewPager vp;

  private ActivityEventsBinding(@NonNull LinearLayout rootView, @NonNull TopBackBinding included,
      @NonNull LinearLayout llTitle, @NonNull SegmentTabLayout st, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.included = included;
    this.llTitle = llTitle;
    this.st = st;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the lookup that failed.
    int id;
    // Lookups run in the order included, ll_title, st, vp. A null at any step breaks here with id
    // still set to that step's id, so the exception names exactly that view.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.st;
      SegmentTabLayout st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEventsBinding((LinearLayout) rootView, binding_included, llTitle, st, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
