/*
 * Holds typed references to the ConstraintLayout root and three required children of layout
 * include_order_deatil__, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind resolves each child by id and builds an instance only when every one is
 * present; otherwise it throws an exception that names the absent id.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class IncludeOrderDeatilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llNoiQucanTag;

  @NonNull
  public final LinearLayout orderZongbaoLlTab;

  private IncludeOrderDeatilBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull LinearLayout llNoiQucanTag,
      @NonNull LinearLayout orderZongbaoLlTab) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.llNoiQucanTag = llNoiQucanTag;
    this.orderZongbaoLlTab = orderZongbaoLlTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.include_order_deatil__, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderDeatilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // For example, if imageView2 and llNoiQucanTag resolve but order_zongbao_ll_tab does not, id
      // holds R.id.order_zongbao_ll_tab.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_noi_qucan_tag;
      LinearLayout llNoiQucanTag = ViewBindings.findChildViewById(rootView, id);
      if (llNoiQucanTag == null) {
        break missingId;
      }

      id = R.id.order_zongbao_ll_tab;
      LinearLayout orderZongbaoLlTab = ViewBindings.findChildViewById(rootView, id);
      if (orderZongbaoLlTab == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new IncludeOrderDeatilBinding((ConstraintLayout) rootView, imageView2, llNoiQucanTag,
          orderZongbaoLlTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
