/*
 * Binds the fragment_order_count layout: a LinearLayout root with an empty-state LinearLayout, a
 * RecyclerView and a SmartRefreshLayout. The inflate methods build the tree without attaching it
 * through LayoutInflater, add it to the parent only when asked, and pass it to bind. bind resolves
 * the three children in order and constructs the binding only when all are found.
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

public final class FragmentOrderCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderIsNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  /**
   * Private, so instances come only from bind after all three lookups succeed. The parameter order
   * must match the call in bind.
   */
  private FragmentOrderCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderIsNull, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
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
  public static FragmentOrderCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_order_count or an equivalent tree. The three children are found
   * among rootView's descendants. The first missing one raises a NullPointerException that names
   * it, and a root that is not a LinearLayout raises a ClassCastException.
   */
  @NonNull
  public static FragmentOrderCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      return new FragmentOrderCountBinding((LinearLayout) rootView, llOrderIsNull, rv, sr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
