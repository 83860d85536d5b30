/*
 * Binds the item_order_goods_price layout, a LinearLayout root holding three TextViews for a goods
 * name, number and price, into one object. The inflate overloads create the view and pass it to
 * bind, which finds each child by id in a fixed order and throws a NullPointerException naming the
 * first absent id, so a returned binding always has all three fields set.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemOrderGoodsPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderGoodsName;

  @NonNull
  public final TextView orderGoodsNum;

  @NonNull
  public final TextView orderGoodsPrice;

  private ItemOrderGoodsPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderGoodsName, @NonNull TextView orderGoodsNum,
      @NonNull TextView orderGoodsPrice) {
    this.rootView = rootView;
    this.orderGoodsName = orderGoodsName;
    this.orderGoodsNum = orderGoodsNum;
    this.orderGoodsPrice = orderGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent only supplies layout params; attachToParent true
    // then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_goods_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.order_goods_name;
      TextView orderGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsName == null) {
        break missingId;
      }

      id = R.id.order_goods_num;
      TextView orderGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsNum == null) {
        break missingId;
      }

      id = R.id.order_goods_price;
      TextView orderGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have already passed.
      return new ItemOrderGoodsPriceBinding((LinearLayout) rootView, orderGoodsName, orderGoodsNum,
          orderGoodsPrice);
    }
    // Example: with order_goods_num and order_goods_price both absent, only order_goods_num is
    // named, since the block is left at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
