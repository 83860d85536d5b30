/*
 * Binds the fragment_order_arrive layout: a LinearLayout root with an empty-state LinearLayout, a
 * RecyclerView and a SmartRefreshLayout. The inflate methods create the tree and pass it to bind.
 * bind finds the three children by ID in order and builds the object only when all are present, so
 * every public field is non-null afterwards. Unlike the new-order and complete bindings, it has no
 * field that refers to the root itself.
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

public final class FragmentOrderArriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderIsNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  private FragmentOrderArriveBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOrderArriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand. A true attachToParent with a null
   * parent therefore throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentOrderArriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_arrive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderArriveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child ends the block early with id set to that child's resource ID. For example,
    // if only sr is absent, id is R.id.sr when control reaches the throw below.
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

      return new FragmentOrderArriveBinding((LinearLayout) rootView, llOrderIsNull, rv, sr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
