/*
 * Binds the views of the activity_register_info layout to typed, final fields, so callers reach
 * them without their own findViewById calls. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up each required child by id in a fixed order, wraps the included
 * view in a TopBackBinding, and only then calls the private constructor. If any lookup comes back
 * null, bind throws instead of returning a partial binding, so every field of a returned instance
 * is set. getRoot returns the root that bind received, typed as the LinearLayout it was cast to.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.AutoTextView;

/**
 * Instances are immutable: every field is final and is set once, in the constructor.
 */
public final class ActivityRegisterInfoBinding implements ViewBinding {
  /**
   * The root view passed to bind; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoTextView autoTvJkzTip;

  @NonNull
  public final Button btnJk;

  @NonNull
  public final Button btnSfz;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSfzNum;

  /**
   * Holds a nested binding rather than a View: bind wraps the view found under R.id.included with
   * TopBackBinding.bind, so that layout's children are reached through this field.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final ImageView ivJk;

  @NonNull
  public final ImageView ivJkTip;

  @NonNull
  public final ImageView ivSfzFan;

  @NonNull
  public final ImageView ivSfzFanTip;

  @NonNull
  public final ImageView ivSfzShou;

  @NonNull
  public final ImageView ivSfzShouTip;

  @NonNull
  public final ImageView ivSfzZheng;

  @NonNull
  public final ImageView ivSfzZhengTip;

  @NonNull
  public final LinearLayout llJk;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSfzFan;

  @NonNull
  public final LinearLayout llSfzShou;

  @NonNull
  public final LinearLayout llSfzZheng;

  @NonNull
  public final LinearLayout riLlJk;

  @NonNull
  public final LinearLayout riLlSfz;

  @NonNull
  public final RelativeLayout rlJk;

  @NonNull
  public final RelativeLayout rlSfzFan;

  @NonNull
  public final RelativeLayout rlSfzShou;

  @NonNull
  public final RelativeLayout rlSfzZheng;

  @NonNull
  public final TextView tvJkDate;

  @NonNull
  public final TextView tvJkDateClear;

  @NonNull
  public final TextView tvJkIv;

  @NonNull
  public final TextView tvJkzTip;

  @NonNull
  public final TextView tvSfzBackTip;

  @NonNull
  public final TextView tvSfzFontTip;

  @NonNull
  public final TextView tvSfzShouTip;

  @NonNull
  public final TextView tvSfzTip;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, and
   * bind passes only non-null views. The argument order in bind must match this list exactly,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityRegisterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AutoTextView autoTvJkzTip, @NonNull Button btnJk, @NonNull Button btnSfz,
      @NonNull EditText etName, @NonNull EditText etSfzNum, @NonNull TopBackBinding included,
      @NonNull ImageView ivJk, @NonNull ImageView ivJkTip, @NonNull ImageView ivSfzFan,
      @NonNull ImageView ivSfzFanTip, @NonNull ImageView ivSfzShou,
      @NonNull ImageView ivSfzShouTip, @NonNull ImageView ivSfzZheng,
      @NonNull ImageView ivSfzZhengTip, @NonNull LinearLayout llJk, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSfzFan, @NonNull LinearLayout llSfzShou,
      @NonNull LinearLayout llSfzZheng, @NonNull LinearLayout riLlJk,
      @NonNull LinearLayout riLlSfz, @NonNull RelativeLayout rlJk,
      @NonNull RelativeLayout rlSfzFan, @NonNull RelativeLayout rlSfzShou,
      @NonNull RelativeLayout rlSfzZheng, @NonNull TextView tvJkDate,
      @NonNull TextView tvJkDateClear, @NonNull TextView tvJkIv, @NonNull TextView tvJkzTip,
      @NonNull TextView tvSfzBackTip, @NonNull TextView tvSfzFontTip,
      @NonNull TextView tvSfzShouTip, @NonNull TextView tvSfzTip) {
    this.rootView = rootView;
    this.autoTvJkzTip = autoTvJkzTip;
    this.btnJk = btnJk;
    this.btnSfz = btnSfz;
    this.etName = etName;
    this.etSfzNum = etSfzNum;
    this.included = included;
    this.ivJk = ivJk;
    this.ivJkTip = ivJkTip;
    this.ivSfzFan = ivSfzFan;
    this.ivSfzFanTip = ivSfzFanTip;
    this.ivSfzShou = ivSfzShou;
    this.ivSfzShouTip = ivSfzShouTip;
    this.ivSfzZheng = ivSfzZheng;
    this.ivSfzZhengTip = ivSfzZhengTip;
    this.llJk = llJk;
    this.llName = llName;
    this.llSfzFan = llSfzFan;
    this.llSfzShou = llSfzShou;
    this.llSfzZheng = llSfzZheng;
    this.riLlJk = riLlJk;
    this.riLlSfz = riLlSfz;
    this.rlJk = rlJk;
    this.rlSfzFan = rlSfzFan;
    this.rlSfzShou = rlSfzShou;
    this.rlSfzZheng = rlSfzZheng;
    this.tvJkDate = tvJkDate;
    this.tvJkDateClear = tvJkDateClear;
    this.tvJkIv = tvJkIv;
    this.tvJkzTip = tvJkzTip;
    this.tvSfzBackTip = tvSfzBackTip;
    this.tvSfzFontTip = tvSfzFontTip;
    this.tvSfzShouTip = tvSfzShouTip;
    this.tvSfzTip = tvSfzTip;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML are not turned into
   * LayoutParams, and the result is not attached to anything.
   */
  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies LayoutParams for the root, and
    // attaching is done by addView below, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A root that is not a LinearLayout
   * makes the final cast throw ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw below, with id
    // still holding the id that failed. Lookups run in a fixed order, so if both auto_tv_jkz_tip
    // and btn_jk are absent, auto_tv_jkz_tip is the one reported.
    missingId: {
      id = R.id.auto_tv_jkz_tip;
      // The generic result of findChildViewById is cast to the declared type at this assignment. A
      // view with this id but of another class therefore throws ClassCastException here rather
      // than taking the missing-view path.
      AutoTextView autoTvJkzTip = ViewBindings.findChildViewById(rootView, id);
      if (autoTvJkzTip == null) {
        break missingId;
      }

      id = R.id.btn_jk;
      Button btnJk = ViewBindings.findChildViewById(rootView, id);
      if (btnJk == null) {
        break missingId;
      }

      id = R.id.btn_sfz;
      Button btnSfz = ViewBindings.findChildViewById(rootView, id);
      if (btnSfz == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_sfz_num;
      EditText etSfzNum = ViewBindings.findChildViewById(rootView, id);
      if (etSfzNum == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because it is not stored directly; only the TopBackBinding built
      // from it is kept.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from TopBackBinding.bind surfaces
      // before any later missing id is checked.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.iv_jk;
      ImageView ivJk = ViewBindings.findChildViewById(rootView, id);
      if (ivJk == null) {
        break missingId;
      }

      id = R.id.iv_jk_tip;
      ImageView ivJkTip = ViewBindings.findChildViewById(rootView, id);
      if (ivJkTip == null) {
        break missingId;
      }

      id = R.id.iv_sfz_fan;
      ImageView ivSfzFan = ViewBindings.findChildViewById(rootView, id);
      if (ivSfzFan == null) {
        break missingId;
      }

      id = R.id.iv_sfz_fan_tip;
      ImageView ivSfzFanTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSfzFanTip == null) {
        break missingId;
      }

      id = R.id.iv_sfz_shou;
      ImageView ivSfzShou = ViewBindings.findChildViewById(rootView, id);
      if (ivSfzShou == null) {
        break missingId;
      }

      id = R.id.iv_sfz_shou_tip;
      ImageView ivSfzShouTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSfzShouTip == null) {
        break missingId;
      }

      id = R.id.iv_sfz_zheng;
      ImageView ivSfzZheng = ViewBindings.findChildViewById(rootView, id);
      if (ivSfzZheng == null) {
        break missingId;
      }

      id = R.id.iv_sfz_zheng_tip;
      ImageView ivSfzZhengTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSfzZhengTip == null) {
        break missingId;
      }

      id = R.id.ll_jk;
      LinearLayout llJk = ViewBindings.findChildViewById(rootView, id);
      if (llJk == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sfz_fan;
      LinearLayout llSfzFan = ViewBindings.findChildViewById(rootView, id);
      if (llSfzFan == null) {
        break missingId;
      }

      id = R.id.ll_sfz_shou;
      LinearLayout llSfzShou = ViewBindings.findChildViewById(rootView, id);
      if (llSfzShou == null) {
        break missingId;
      }

      id = R.id.ll_sfz_zheng;
      LinearLayout llSfzZheng = ViewBindings.findChildViewById(rootView, id);
      if (llSfzZheng == null) {
        break missingId;
      }

      id = R.id.ri_ll_jk;
      LinearLayout riLlJk = ViewBindings.findChildViewById(rootView, id);
      if (riLlJk == null) {
        break missingId;
      }

      id = R.id.ri_ll_sfz;
      LinearLayout riLlSfz = ViewBindings.findChildViewById(rootView, id);
      if (riLlSfz == null) {
        break missingId;
      }

      id = R.id.rl_jk;
      RelativeLayout rlJk = ViewBindings.findChildViewById(rootView, id);
      if (rlJk == null) {
        break missingId;
      }

      id = R.id.rl_sfz_fan;
      RelativeLayout rlSfzFan = ViewBindings.findChildViewById(rootView, id);
      if (rlSfzFan == null) {
        break missingId;
      }

      id = R.id.rl_sfz_shou;
      RelativeLayout rlSfzShou = ViewBindings.findChildViewById(rootView, id);
      if (rlSfzShou == null) {
        break missingId;
      }

      id = R.id.rl_sfz_zheng;
      RelativeLayout rlSfzZheng = ViewBindings.findChildViewById(rootView, id);
      if (rlSfzZheng == null) {
        break missingId;
      }

      id = R.id.tv_jk_date;
      TextView tvJkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJkDate == null) {
        break missingId;
      }

      id = R.id.tv_jk_date_clear;
      TextView tvJkDateClear = ViewBindings.findChildViewById(rootView, id);
      if (tvJkDateClear == null) {
        break missingId;
      }

      id = R.id.tv_jk_iv;
      TextView tvJkIv = ViewBindings.findChildViewById(rootView, id);
      if (tvJkIv == null) {
        break missingId;
      }

      id = R.id.tv_jkz_tip;
      TextView tvJkzTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJkzTip == null) {
        break missingId;
      }

      id = R.id.tv_sfz_back_tip;
      TextView tvSfzBackTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSfzBackTip == null) {
        break missingId;
      }

      id = R.id.tv_sfz_font_tip;
      TextView tvSfzFontTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSfzFontTip == null) {
        break missingId;
      }

      id = R.id.tv_sfz_shou_tip;
      TextView tvSfzShouTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSfzShouTip == null) {
        break missingId;
      }

      id = R.id.tv_sfz_tip;
      TextView tvSfzTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSfzTip == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast assumes the layout's root
      // is a LinearLayout.
      return new ActivityRegisterInfoBinding((LinearLayout) rootView, autoTvJkzTip, btnJk, btnSfz,
          etName, etSfzNum, binding_included, ivJk, ivJkTip, ivSfzFan, ivSfzFanTip, ivSfzShou,
          ivSfzShouTip, ivSfzZheng, ivSfzZhengTip, llJk, llName, llSfzFan, llSfzShou, llSfzZheng,
          riLlJk, riLlSfz, rlJk, rlSfzFan, rlSfzShou, rlSfzZheng, tvJkDate, tvJkDateClear, tvJkIv,
          tvJkzTip, tvSfzBackTip, tvSfzFontTip, tvSfzShouTip, tvSfzTip);
    }
    // getResourceName turns the numeric id into the package:type/name form used in the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing btn_jk the message reads "Missing required view with ID:
    // com.jalbetec.android:id/btn_jk".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
