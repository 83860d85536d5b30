/*
 * Binds the views of the activity_home layout, whose root is a DrawerLayout, to typed fields.
 * These include custom widgets such as DragFloatActionButton, MyViewPager and SlidingTabLayout,
 * and a nested FragmentMyBinding for the fragment_my part. inflate creates the layout and passes
 * it to bind. bind looks up each required child in a fixed order and throws a NullPointerException
 * that names the first missing ID. The private constructor only receives values that bind has
 * already checked, so every public field of a built instance is set.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.DragFloatActionButton;
import com.jalbetec.android.widget.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout btnMsg;

  @NonNull
  public final LinearLayout btnOrderRefresh;

  /**
   * The lookup assigns the result straight to this custom type, so the layout element must be a
   * DragFloatActionButton or a subclass, otherwise bind throws a ClassCastException.
   */
  @NonNull
  public final DragFloatActionButton dfbtn;

  /**
   * Not looked up by ID: bind casts the root itself to DrawerLayout, so it refers to the same
   * instance that getRoot returns.
   */
  @NonNull
  public final DrawerLayout dl;

  /**
   * Nested binding built from the view with ID fragment_my; its children are reached through this
   * object rather than through direct fields.
   */
  @NonNull
  public final FragmentMyBinding fragmentMy;

  /**
   * Typed as TextView, so the layout element with this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivMeUnreadNotice;

  @NonNull
  public final TextView ivOrderMap;

  @NonNull
  public final ImageView ivOrderMap1;

  @NonNull
  public final ImageView ivXl;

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

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final SlidingTabLayout stlOrder;

  @NonNull
  public final TextView tvBarBottom;

  @NonNull
  public final TextView tvMainBar;

  @NonNull
  public final MyViewPager vpOrder;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout btnMsg,
      @NonNull LinearLayout btnOrderRefresh, @NonNull DragFloatActionButton dfbtn,
      @NonNull DrawerLayout dl, @NonNull FragmentMyBinding fragmentMy,
      @NonNull TextView ivMeUnreadNotice, @NonNull TextView ivOrderMap,
      @NonNull ImageView ivOrderMap1, @NonNull ImageView ivXl, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderShezhi,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTitle, @NonNull ImageView orderMy,
      @NonNull RelativeLayout rlOrder, @NonNull ImageView statusIv, @NonNull TextView statusTv,
      @NonNull SlidingTabLayout stlOrder, @NonNull TextView tvBarBottom,
      @NonNull TextView tvMainBar, @NonNull MyViewPager vpOrder) {
    // Stores references only; bind has already checked every argument for null, so the @NonNull
    // annotations hold.
    this.rootView = rootView;
    this.btnMsg = btnMsg;
    this.btnOrderRefresh = btnOrderRefresh;
    this.dfbtn = dfbtn;
    this.dl = dl;
    this.fragmentMy = fragmentMy;
    this.ivMeUnreadNotice = ivMeUnreadNotice;
    this.ivOrderMap = ivOrderMap;
    this.ivOrderMap1 = ivOrderMap1;
    this.ivXl = ivXl;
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
    this.tvBarBottom = tvBarBottom;
    this.tvMainBar = tvMainBar;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching happens in the next
    // step, and with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup: id is set before each
    // search, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.btn_msg;
      FrameLayout btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_order_refresh;
      LinearLayout btnOrderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderRefresh == null) {
        break missingId;
      }

      id = R.id.dfbtn;
      // findChildViewById returns a generic type, so the assignment checks the type; a view of the
      // wrong class here causes a ClassCastException rather than the missing-view error.
      DragFloatActionButton dfbtn = ViewBindings.findChildViewById(rootView, id);
      if (dfbtn == null) {
        break missingId;
      }

      // The root is the drawer, and it is cast here rather than searched for because the lookups
      // only search below rootView. If the root is not a DrawerLayout, bind fails at this step
      // before the lookups that follow.
      DrawerLayout dl = (DrawerLayout) rootView;

      id = R.id.fragment_my;
      View fragmentMy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMy == null) {
        break missingId;
      }
      // Binds the children of fragment_my right away, before the remaining lookups in this block
      // run.
      FragmentMyBinding binding_fragmentMy = FragmentMyBinding.bind(fragmentMy);

      id = R.id.iv_me_unread_notice;
      // Found as a TextView despite the iv prefix; changing the element's type in the layout
      // changes the type needed here.
      TextView ivMeUnreadNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivMeUnreadNotice == null) {
        break missingId;
      }

      id = R.id.iv_order_map;
      TextView ivOrderMap = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderMap == null) {
        break missingId;
      }

      id = R.id.iv_order_map_1;
      ImageView ivOrderMap1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderMap1 == null) {
        break missingId;
      }

      id = R.id.iv_xl;
      ImageView ivXl = ViewBindings.findChildViewById(rootView, id);
      if (ivXl == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_shezhi;
      LinearLayout llOrderShezhi = ViewBindings.findChildViewById(rootView, id);
      if (llOrderShezhi == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.order_my;
      ImageView orderMy = ViewBindings.findChildViewById(rootView, id);
      if (orderMy == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.stl_order;
      // Needs the SlidingTabLayout class from the external tab library on the classpath; the
      // layout element must be of that type.
      SlidingTabLayout stlOrder = ViewBindings.findChildViewById(rootView, id);
      if (stlOrder == null) {
        break missingId;
      }

      id = R.id.tv_bar_bottom;
      TextView tvBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBarBottom == null) {
        break missingId;
      }

      id = R.id.tv_main_bar;
      TextView tvMainBar = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBar == null) {
        break missingId;
      }

      id = R.id.vp_order;
      // Must be the custom MyViewPager type, not a plain ViewPager, or the assignment fails with a
      // ClassCastException.
      MyViewPager vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // Reached only when all twenty lookups and the fragment_my binding succeeded; rootView is
      // passed twice, once as the root and once as dl.
      return new ActivityHomeBinding((DrawerLayout) rootView, btnMsg, btnOrderRefresh, dfbtn, dl,
          binding_fragmentMy, ivMeUnreadNotice, ivOrderMap, ivOrderMap1, ivXl, llBottom, llOrder,
          llOrderShezhi, llStatus, llTitle, orderMy, rlOrder, statusIv, statusTv, stlOrder,
          tvBarBottom, tvMainBar, vpOrder);
    }
    // Turns the failing integer ID into a readable resource name for the exception message, for
    // example "com.jalbetec.android:id/vp_order" when vp_order is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
