/*
 * Gives typed access to the item_rv_new_events layout: a LinearLayout root holding sixteen views,
 * namely TextViews, two ImageViews, two LinearLayouts, a ProgressBar and a nested RecyclerView.
 * Both inflate overloads end in bind. bind checks the sixteen IDs one at a time in alphabetical
 * order and stops at the first that is absent, so a layout missing several views reports only the
 * earliest. Each field holds a reference fixed at construction, and the binding keeps no other
 * state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemRvNewEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMap;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llEventNum;

  /**
   * Typed as RecyclerView, so callers reach the nested list directly; bind only finds it, and
   * nothing here configures it.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as a ProgressBar, so the widget with ID sb_num in the layout must be one for bind to
   * succeed.
   */
  @NonNull
  public final ProgressBar sbNum;

  @NonNull
  public final TextView tvEventNum;

  @NonNull
  public final TextView tvHighestRewards;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSignFee;

  @NonNull
  public final TextView tvSignTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind; because the constructor is private,
   * it is reached only after all sixteen lookups succeed.
   */
  private ItemRvNewEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMap,
      @NonNull TextView btnRegister, @NonNull TextView btnRule, @NonNull ImageView ivEvent,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llEvent, @NonNull LinearLayout llEventNum,
      @NonNull RecyclerView rv, @NonNull ProgressBar sbNum, @NonNull TextView tvEventNum,
      @NonNull TextView tvHighestRewards, @NonNull TextView tvMoney, @NonNull TextView tvSignFee,
      @NonNull TextView tvSignTip, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.btnRegister = btnRegister;
    this.btnRule = btnRule;
    this.ivEvent = ivEvent;
    this.ivStatus = ivStatus;
    this.llEvent = llEvent;
    this.llEventNum = llEventNum;
    this.rv = rv;
    this.sbNum = sbNum;
    this.tvEventNum = tvEventNum;
    this.tvHighestRewards = tvHighestRewards;
    this.tvMoney = tvMoney;
    this.tvSignFee = tvSignFee;
    this.tvSignTip = tvSignTip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvNewEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvNewEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The check below calls addView on parent, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_new_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvNewEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // For example, with both iv_status and tv_time missing, the first four lookups succeed, the
    // fifth breaks out with id set to R.id.iv_status, and tv_time is never checked.
    missingId: {
      id = R.id.btn_map;
      TextView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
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

      id = R.id.ll_event_num;
      LinearLayout llEventNum = ViewBindings.findChildViewById(rootView, id);
      if (llEventNum == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sb_num;
      // As with every lookup, the found view is cast to the declared type, so a non-ProgressBar
      // with ID sb_num raises ClassCastException rather than the missing-view error.
      ProgressBar sbNum = ViewBindings.findChildViewById(rootView, id);
      if (sbNum == null) {
        break missingId;
      }

      id = R.id.tv_event_num;
      TextView tvEventNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNum == null) {
        break missingId;
      }

      id = R.id.tv_highest_rewards;
      TextView tvHighestRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestRewards == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_sign_fee;
      TextView tvSignFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSignFee == null) {
        break missingId;
      }

      id = R.id.tv_sign_tip;
      TextView tvSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All sixteen children exist at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemRvNewEventsBinding((LinearLayout) rootView, btnMap, btnRegister, btnRule,
          ivEvent, ivStatus, llEvent, llEventNum, rv, sbNum, tvEventNum, tvHighestRewards, tvMoney,
          tvSignFee, tvSignTip, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
