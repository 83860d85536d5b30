/*
 * Holds typed references to the views of the frangment_order layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds each required child by id and builds the instance, or aborts with a
 * NullPointerException naming the first missing id. The root RelativeLayout is stored twice, as
 * rootView for getRoot and as rlOrder. All fields are final and set once in the private
 * constructor.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbetec.android.R;
import com.jalbetec.android.activity.widget.DragFloatActionButton;
import com.jalbetec.android.activity.widget.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class FrangmentOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in rlOrder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnMsg;

  @NonNull
  public final LinearLayout btnOrderRefresh;

  @NonNull
  public final DragFloatActionButton dfbtn;

  /**
   * Typed as TextView: bind assigns the lookup result straight to this type, so the layout element
   * must be a TextView or a ClassCastException is thrown.
   */
  @NonNull
  public final TextView ivMeUnreadNotice;

  @NonNull
  public final ImageView ivOrderMap;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderShezhi;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView orderMy;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final SlidingTabLayout stlOrder;

  @NonNull
  public final MyViewPager vpOrder;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private FrangmentOrderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnMsg,
      @NonNull LinearLayout btnOrderRefresh, @NonNull DragFloatActionButton dfbtn,
      @NonNull TextView ivMeUnreadNotice, @NonNull ImageView ivOrderMap,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrderShezhi, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llTitle, @NonNull ImageView orderMy, @NonNull RelativeLayout rlOrder,
      @NonNull ImageView statusIv, @NonNull TextView statusTv, @NonNull SlidingTabLayout stlOrder,
      @NonNull MyViewPager vpOrder) {
    this.rootView = rootView;
    this.btnMsg = btnMsg;
    this.btnOrderRefresh = btnOrderRefresh;
    this.dfbtn = dfbtn;
    this.ivMeUnreadNotice = ivMeUnreadNotice;
    this.ivOrderMap = ivOrderMap;
    this.llBottom = llBottom;
    this.llOrder = llOrder;
    this.llOrderShezhi = llOrderShezhi;
    this.llStatus = llStatus;
    this.llTitle = llTitle;
    this.orderMy = orderMy;
    this.rlOrder = rlOrder;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.stlOrder = stlOrder;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrangmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout parameters have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrangmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterwards, so bind always
    // receives the layout's own root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.frangment_order, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, and each lookup searches the whole subtree of rootView. The
   * order of the checks decides which id is reported when several views are missing.
   */
  @NonNull
  public static FrangmentOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding that view's id, skipping
    // the return and falling through to the exception.
    missingId: {
      id = R.id.btn_msg;
      FrameLayout btnMsg = rootView.findViewById(id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_order_refresh;
      LinearLayout btnOrderRefresh = rootView.findViewById(id);
      if (btnOrderRefresh == null) {
        break missingId;
      }

      id = R.id.dfbtn;
      DragFloatActionButton dfbtn = rootView.findViewById(id);
      if (dfbtn == null) {
        break missingId;
      }

      id = R.id.iv_me_unread_notice;
      TextView ivMeUnreadNotice = rootView.findViewById(id);
      if (ivMeUnreadNotice == null) {
        break missingId;
      }

      id = R.id.iv_order_map;
      ImageView ivOrderMap = rootView.findViewById(id);
      if (ivOrderMap == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_shezhi;
      LinearLayout llOrderShezhi = rootView.findViewById(id);
      if (llOrderShezhi == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.order_my;
      ImageView orderMy = rootView.findViewById(id);
      if (orderMy == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a RelativeLayout throws ClassCastException here
      // instead of the missing-view exception.
      RelativeLayout rlOrder = (RelativeLayout) rootView;

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.stl_order;
      SlidingTabLayout stlOrder = rootView.findViewById(id);
      if (stlOrder == null) {
        break missingId;
      }

      id = R.id.vp_order;
      MyViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      return new FrangmentOrderBinding((RelativeLayout) rootView, btnMsg, btnOrderRefresh, dfbtn,
          ivMeUnreadNotice, ivOrderMap, llBottom, llOrder, llOrderShezhi, llStatus, llTitle,
          orderMy, rlOrder, statusIv, statusTv, stlOrder, vpOrder);
    }
    // The id is resolved to its full resource name for the message, for example
    // "com.jalbetec.android:id/btn_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
