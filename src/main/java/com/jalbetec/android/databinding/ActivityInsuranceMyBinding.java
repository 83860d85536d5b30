/*
 * Binds the views of the activity_insurance_my layout: a date button, a time-selection row, a
 * RecyclerView inside a SmartRefreshLayout, and the included header as a TopBackBinding. inflate
 * creates the layout and passes it to bind. bind checks each required child in a fixed order, and
 * the private constructor runs only after every check passes. A missing view stops bind with a
 * NullPointerException that names its ID.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityInsuranceMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelectDate;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final RecyclerView rv;

  /**
   * A SmartRefreshLayout from an external library; the element with ID sr must be that type, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  private ActivityInsuranceMyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelectDate, @NonNull TopBackBinding included,
      @NonNull LinearLayout llSelectTime, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
    this.btnSelectDate = btnSelectDate;
    this.included = included;
    this.llSelectTime = llSelectTime;
    this.rv = rv;
    this.sr = sr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done below; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_insurance_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceMyBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID before its lookup keeps the failing ID available to the error path after the
    // block.
    missingId: {
      id = R.id.btn_select_date;
      TextView btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Binds the header's children as soon as the include is found, before the later lookups run.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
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

      // Casts the root to LinearLayout only here, after all lookups, so a missing view is reported
      // before a wrong root type is.
      return new ActivityInsuranceMyBinding((LinearLayout) rootView, btnSelectDate, binding_included,
          llSelectTime, rv, sr);
    }
    // Only reached by a break; for example, if rv is absent, the message ends with
    // "com.jalbetec.android:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
