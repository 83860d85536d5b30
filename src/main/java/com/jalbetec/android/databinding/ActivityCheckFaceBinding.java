/*
 * Binds the activity_check_face layout to thirteen typed public fields: plain background Views,
 * text-based buttons, icons, labels and the included header's own binding. The inflate methods
 * create the root and pass it to bind. bind may also receive a root that was inflated elsewhere.
 * bind resolves every child by id in declaration order and constructs the object only when all are
 * found. Otherwise it throws, naming the first id it could not find.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityCheckFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever view type carries bg_way_other is accepted without a
   * narrowing cast; the same holds for bgWayZfb, vBg and vBgWay.
   */
  @NonNull
  public final View bgWayOther;

  @NonNull
  public final View bgWayZfb;

  /**
   * Declared as TextView, so a Button in the layout still fits, because Button extends TextView.
   */
  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnZfb;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivZfb;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZfb;

  @NonNull
  public final TextView tvZfbTip;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgWay;

  private ActivityCheckFaceBinding(@NonNull ConstraintLayout rootView, @NonNull View bgWayOther,
      @NonNull View bgWayZfb, @NonNull TextView btnOther, @NonNull TextView btnZfb,
      @NonNull TopBackBinding included, @NonNull ImageView ivOther, @NonNull ImageView ivZfb,
      @NonNull TextView tvOther, @NonNull TextView tvTitle, @NonNull TextView tvZfb,
      @NonNull TextView tvZfbTip, @NonNull View vBg, @NonNull View vBgWay) {
    this.rootView = rootView;
    this.bgWayOther = bgWayOther;
    this.bgWayZfb = bgWayZfb;
    this.btnOther = btnOther;
    this.btnZfb = btnZfb;
    this.included = included;
    this.ivOther = ivOther;
    this.ivZfb = ivZfb;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.tvZfb = tvZfb;
    this.tvZfbTip = tvZfbTip;
    this.vBg = vBg;
    this.vBgWay = vBgWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then has no LayoutParams
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. The optional
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_check_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckFaceBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the lookup that failed.
    int id;
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was missing. A successful run reaches the return and never touches the throw below.
    missingId: {
      id = R.id.bg_way_other;
      View bgWayOther = ViewBindings.findChildViewById(rootView, id);
      if (bgWayOther == null) {
        break missingId;
      }

      id = R.id.bg_way_zfb;
      View bgWayZfb = ViewBindings.findChildViewById(rootView, id);
      if (bgWayZfb == null) {
        break missingId;
      }

      id = R.id.btn_other;
      TextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_zfb;
      TextView btnZfb = ViewBindings.findChildViewById(rootView, id);
      if (btnZfb == null) {
        break missingId;
      }

      // The included header is bound midway through the sequence, so anything TopBackBinding.bind
      // throws surfaces before the lookups from iv_other onward run.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_zfb;
      ImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivZfb == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvZfb == null) {
        break missingId;
      }

      id = R.id.tv_zfb_tip;
      TextView tvZfbTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbTip == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bg_way;
      View vBgWay = ViewBindings.findChildViewById(rootView, id);
      if (vBgWay == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here, after all children were already found.
      return new ActivityCheckFaceBinding((ConstraintLayout) rootView, bgWayOther, bgWayZfb,
          btnOther, btnZfb, binding_included, ivOther, ivZfb, tvOther, tvTitle, tvZfb, tvZfbTip,
          vBg, vBgWay);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // it only runs after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
