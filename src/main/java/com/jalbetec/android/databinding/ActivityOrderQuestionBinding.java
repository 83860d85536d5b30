/*
 * Binds the views of the activity_order_question layout to typed fields, so callers reach them
 * without repeated id lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind resolves each required child id in a fixed order and
 * wraps the child with id included in a nested TopBackBinding. It then passes every reference to
 * the private constructor, or stops at the first absent id with a NullPointerException that names
 * it. The object holds only final references and keeps no other state.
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

/**
 * Instances come only from bind because the constructor is private, so every field of a returned
 * binding already holds the view that bind found.
 */
public final class ActivityOrderQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final View dividerQue1;

  @NonNull
  public final View dividerQue2;

  @NonNull
  public final View dividerQue4;

  @NonNull
  public final View dividerQue5;

  @NonNull
  public final View dividerQue6;

  @NonNull
  public final View dividerQue7;

  /**
   * Holds a nested binding built by TopBackBinding.bind on the child with id included, not the raw
   * child View.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llOrderQueBusiness;

  @NonNull
  public final LinearLayout llOrderQueCus;

  @NonNull
  public final LinearLayout llOrderQueOther;

  @NonNull
  public final LinearLayout llOrderQueRider;

  @NonNull
  public final TextView tvQue1;

  @NonNull
  public final TextView tvQue10;

  @NonNull
  public final TextView tvQue2;

  @NonNull
  public final TextView tvQue3;

  @NonNull
  public final TextView tvQue4;

  @NonNull
  public final TextView tvQue5;

  @NonNull
  public final TextView tvQue6;

  @NonNull
  public final TextView tvQue7;

  @NonNull
  public final TextView tvQue8;

  @NonNull
  public final TextView tvQue9;

  @NonNull
  public final TextView tvQueTitle;

  private ActivityOrderQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOrder,
      @NonNull View dividerQue1, @NonNull View dividerQue2, @NonNull View dividerQue4,
      @NonNull View dividerQue5, @NonNull View dividerQue6, @NonNull View dividerQue7,
      @NonNull TopBackBinding included, @NonNull LinearLayout llOrderQueBusiness,
      @NonNull LinearLayout llOrderQueCus, @NonNull LinearLayout llOrderQueOther,
      @NonNull LinearLayout llOrderQueRider, @NonNull TextView tvQue1, @NonNull TextView tvQue10,
      @NonNull TextView tvQue2, @NonNull TextView tvQue3, @NonNull TextView tvQue4,
      @NonNull TextView tvQue5, @NonNull TextView tvQue6, @NonNull TextView tvQue7,
      @NonNull TextView tvQue8, @NonNull TextView tvQue9, @NonNull TextView tvQueTitle) {
    // Plain one-to-one stores; all checking happens in bind before this runs.
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.dividerQue1 = dividerQue1;
    this.dividerQue2 = dividerQue2;
    this.dividerQue4 = dividerQue4;
    this.dividerQue5 = dividerQue5;
    this.dividerQue6 = dividerQue6;
    this.dividerQue7 = dividerQue7;
    this.included = included;
    this.llOrderQueBusiness = llOrderQueBusiness;
    this.llOrderQueCus = llOrderQueCus;
    this.llOrderQueOther = llOrderQueOther;
    this.llOrderQueRider = llOrderQueRider;
    this.tvQue1 = tvQue1;
    this.tvQue10 = tvQue10;
    this.tvQue2 = tvQue2;
    this.tvQue3 = tvQue3;
    this.tvQue4 = tvQue4;
    this.tvQue5 = tvQue5;
    this.tvQue6 = tvQue6;
    this.tvQue7 = tvQue7;
    this.tvQue8 = tvQue8;
    this.tvQue9 = tvQue9;
    this.tvQueTitle = tvQueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityOrderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so it receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only supplies layout params, and adding the view
    // separately lets bind receive the inflated root itself. With true, LayoutInflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_order_question, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below names its id.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming that
    // view. For example, if btn_order is found but divider_que_1 is not, the message names
    // divider_que_1 and no later id is checked.
    missingId: {
      id = R.id.btn_order;
      // findChildViewById returns null when no view below rootView has this id. The generic result
      // is cast to the declared type, so a view with this id but another class throws
      // ClassCastException rather than breaking out.
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.divider_que_1;
      View divider_que_1 = ViewBindings.findChildViewById(rootView, id);
      if (divider_que_1 == null) {
        break missingId;
      }

      id = R.id.divider_que_2;
      View divider_que_2 = ViewBindings.findChildViewById(rootView, id);
      if (divider_que_2 == null) {
        break missingId;
      }

      id = R.id.divider_que_4;
      View divider_que_4 = ViewBindings.findChildViewById(rootView, id);
      if (divider_que_4 == null) {
        break missingId;
      }

      id = R.id.divider_que_5;
      View divider_que_5 = ViewBindings.findChildViewById(rootView, id);
      if (divider_que_5 == null) {
        break missingId;
      }

      id = R.id.divider_que_6;
      View divider_que_6 = ViewBindings.findChildViewById(rootView, id);
      if (divider_que_6 == null) {
        break missingId;
      }

      id = R.id.divider_que_7;
      View divider_que_7 = ViewBindings.findChildViewById(rootView, id);
      if (divider_que_7 == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown while binding the nested layout
      // surfaces before later ids are checked.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_order_que_business;
      LinearLayout llOrderQueBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQueBusiness == null) {
        break missingId;
      }

      id = R.id.ll_order_que_cus;
      LinearLayout llOrderQueCus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQueCus == null) {
        break missingId;
      }

      id = R.id.ll_order_que_other;
      LinearLayout llOrderQueOther = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQueOther == null) {
        break missingId;
      }

      id = R.id.ll_order_que_rider;
      LinearLayout llOrderQueRider = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQueRider == null) {
        break missingId;
      }

      id = R.id.tv_que_1;
      TextView tvQue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue1 == null) {
        break missingId;
      }

      id = R.id.tv_que_10;
      TextView tvQue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue10 == null) {
        break missingId;
      }

      id = R.id.tv_que_2;
      TextView tvQue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue2 == null) {
        break missingId;
      }

      id = R.id.tv_que_3;
      TextView tvQue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue3 == null) {
        break missingId;
      }

      id = R.id.tv_que_4;
      TextView tvQue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue4 == null) {
        break missingId;
      }

      id = R.id.tv_que_5;
      TextView tvQue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue5 == null) {
        break missingId;
      }

      id = R.id.tv_que_6;
      TextView tvQue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue6 == null) {
        break missingId;
      }

      id = R.id.tv_que_7;
      TextView tvQue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue7 == null) {
        break missingId;
      }

      id = R.id.tv_que_8;
      TextView tvQue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue8 == null) {
        break missingId;
      }

      id = R.id.tv_que_9;
      TextView tvQue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue9 == null) {
        break missingId;
      }

      id = R.id.tv_que_title;
      TextView tvQueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. Many arguments share the TextView type, so a
      // swapped position still compiles but binds the wrong view to a field.
      return new ActivityOrderQuestionBinding((LinearLayout) rootView, btnOrder, divider_que_1,
          divider_que_2, divider_que_4, divider_que_5, divider_que_6, divider_que_7,
          binding_included, llOrderQueBusiness, llOrderQueCus, llOrderQueOther, llOrderQueRider,
          tvQue1, tvQue10, tvQue2, tvQue3, tvQue4, tvQue5, tvQue6, tvQue7, tvQue8, tvQue9,
          tvQueTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
