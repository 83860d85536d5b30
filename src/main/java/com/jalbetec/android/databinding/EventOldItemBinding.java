/*
 * Gives typed references to the child views of the event_old_item layout, so callers can use them
 * without repeated lookups. An instance is obtained either through an inflate overload or by
 * calling bind on a view that is already inflated. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up every required child id in a fixed order, then hands the
 * found views to the private constructor, which only stores them. getRoot returns the outer
 * LinearLayout.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.ListViewForScrollView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and assigned once in the constructor, so an instance stays tied to the
 * single view tree it was built from; a new inflation needs a new binding.
 */
public final class EventOldItemBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the view it receives to that type;
   * getRoot is the only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMap;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageView eventIv;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llLyEventNum;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final ListViewForScrollView lv;

  @NonNull
  public final ProgressBar sbLyNum;

  @NonNull
  public final TabLayout st;

  @NonNull
  public final TextView tvLyEventNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling here.
   */
  private EventOldItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMap,
      @NonNull TextView btnRegister, @NonNull ImageView eventIv, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llEvent, @NonNull LinearLayout llLyEventNum,
      @NonNull LinearLayout llNull, @NonNull ListViewForScrollView lv, @NonNull ProgressBar sbLyNum,
      @NonNull TabLayout st, @NonNull TextView tvLyEventNum, @NonNull TextView tvMoney,
      @NonNull TextView tvRule, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.btnRegister = btnRegister;
    this.eventIv = eventIv;
    this.ivStatus = ivStatus;
    this.llEvent = llEvent;
    this.llLyEventNum = llLyEventNum;
    this.llNull = llNull;
    this.lv = lv;
    this.sbLyNum = sbLyNum;
    this.st = st;
    this.tvLyEventNum = tvLyEventNum;
    this.tvMoney = tvMoney;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventOldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventOldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams from
    // parent, and leaves the attaching to the step below.
    View root = inflater.inflate(R.layout.event_old_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventOldItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step first stores the id it is about to search for, so the break below leaves id
      // naming the failed view; for example, if btn_map is found but btn_register is not, id holds
      // R.id.btn_register.
      id = R.id.btn_map;
      // ViewBindings.findChildViewById searches beneath rootView rather than rootView itself, and
      // returns null when no descendant has the id.
      TextView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.event_iv;
      ImageView eventIv = ViewBindings.findChildViewById(rootView, id);
      if (eventIv == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_event;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.ll_ly_event_num;
      LinearLayout llLyEventNum = ViewBindings.findChildViewById(rootView, id);
      if (llLyEventNum == null) {
        break missingId;
      }

      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.lv;
      ListViewForScrollView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.sb_ly_num;
      ProgressBar sbLyNum = ViewBindings.findChildViewById(rootView, id);
      if (sbLyNum == null) {
        break missingId;
      }

      id = R.id.st;
      TabLayout st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      id = R.id.tv_ly_event_num;
      TextView tvLyEventNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLyEventNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new EventOldItemBinding((LinearLayout) rootView, btnMap, btnRegister, eventIv,
          ivStatus, llEvent, llLyEventNum, llNull, lv, sbLyNum, st, tvLyEventNum, tvMoney, tvRule,
          tvTime, tvTip, tvTitle);
    }
    // Converts the numeric id left by the break into its resource name, so the error reads as a
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
