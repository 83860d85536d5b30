/*
 * Binds the fragment_order_complete layout, a LinearLayout root holding an empty-state
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. Inflation feeds bind, which takes the
 * root as llOrderComplete and then searches for the three children in order. It calls the private
 * constructor only when none is missing; otherwise it throws with the name of the first missing
 * ID.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView and getRoot. bind sets it from the root rather
   * than finding it by a search.
   */
  @NonNull
  public final LinearLayout llOrderComplete;

  @NonNull
  public final LinearLayout llOrderIsNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  private FragmentOrderCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderComplete, @NonNull LinearLayout llOrderIsNull,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
    this.llOrderComplete = llOrderComplete;
    this.llOrderIsNull = llOrderIsNull;
    this.rv = rv;
    this.sr = sr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is assigned directly because findChildViewById checks only views below rootView.
      // This cast and the one in the return both fail with a ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout llOrderComplete = (LinearLayout) rootView;

      id = R.id.ll_order_is_null;
      LinearLayout llOrderIsNull = ViewBindings.findChildViewById(rootView, id);
      if (llOrderIsNull == null) {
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

      return new FragmentOrderCompleteBinding((LinearLayout) rootView, llOrderComplete, llOrderIsNull,
          rv, sr);
    }
    // id here is the resource ID whose lookup failed, turned into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
