/*
 * Binds the fragment_new_order layout, whose LinearLayout root holds an empty-state LinearLayout,
 * a RecyclerView and a SmartRefreshLayout. inflate builds the tree and calls bind, which resolves
 * the children by ID and only then runs the private constructor. The root is exposed twice,
 * through getRoot and as llNewOrder.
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

public final class FragmentNewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself here instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout llNewOrder;

  @NonNull
  public final LinearLayout llOrderIsNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  private FragmentNewOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNewOrder,
      @NonNull LinearLayout llOrderIsNull, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
    this.llNewOrder = llNewOrder;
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
  public static FragmentNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from rootView directly because findChildViewById searches only below rootView, so a
      // lookup for the root would come back null. No null check is needed, since rootView is
      // non-null.
      LinearLayout llNewOrder = (LinearLayout) rootView;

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

      return new FragmentNewOrderBinding((LinearLayout) rootView, llNewOrder, llOrderIsNull, rv,
          sr);
    }
    // Reached only after a break. id names the first of ll_order_is_null, rv and sr that was not
    // found, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
