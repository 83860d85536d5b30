/*
 * Gives typed access to the views of the activity_notice_center layout. The inflate overloads
 * inflate it and call bind, which finds five required children by id and wraps the included one
 * with TopBackBinding.bind. A missing child stops construction with a NullPointerException
 * carrying that child's resource name.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNoticeCenterBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, and bind casts to that type, so the layout's top element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llIsNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TabLayout tl;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityNoticeCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TopBackBinding included, @NonNull LinearLayout llIsNull, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr, @NonNull TabLayout tl) {
    this.rootView = rootView;
    this.included = included;
    this.llIsNull = llIsNull;
    this.rv = rv;
    this.sr = sr;
    this.tl = tl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only affects inflation here, since attachToRoot is always false. The root is added
   * to parent only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeCenterBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block and reports its id below.
    int id;
    // Each id is assigned before its lookup, so a break leaves id equal to the first one not
    // found. For example, a layout without tl passes the first four checks and reports R.id.tl.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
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

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      return new ActivityNoticeCenterBinding((LinearLayout) rootView, binding_included, llIsNull,
          rv, sr, tl);
    }
    // Converts the failing id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
