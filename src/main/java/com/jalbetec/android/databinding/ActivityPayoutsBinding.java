/*
 * Binds the activity_payouts layout to typed fields: a payout button, two CheckBoxes, an EditText,
 * several linear layouts and a set of text views. Unlike the other bindings shown, it has no
 * nested binding; every field comes from a direct lookup under the LinearLayout root. Both inflate
 * methods end in bind, which returns a fully populated binding or throws a NullPointerException
 * naming the first absent id. The binding only exposes views and adds no logic linking them.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

/**
 * Every field is final and set once in the private constructor, so an instance reflects the views
 * present at bind time and is never re-pointed.
 */
public final class ActivityPayoutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPayout;

  /**
   * checkYhk and checkZfb are separate CheckBox references; nothing in this binding links their
   * checked states, so any exclusive selection must be enforced by the code that uses them.
   */
  @NonNull
  public final CheckBox checkYhk;

  @NonNull
  public final CheckBox checkZfb;

  /**
   * The only editable view in the binding; other fields are display or container views that this
   * class only exposes.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivTopBackNew;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llNoBind;

  @NonNull
  public final LinearLayout llYhkBind;

  @NonNull
  public final LinearLayout llYhkNoBind;

  @NonNull
  public final TextView tvAllPayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayoutTip;

  @NonNull
  public final TextView tvPayoutTip2;

  @NonNull
  public final TextView tvPayoutTip3;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTopTitleNew;

  @NonNull
  public final TextView tvYhkBtn;

  @NonNull
  public final TextView tvYhkBtnUpdate;

  @NonNull
  public final TextView tvYhkPhone;

  @NonNull
  public final TextView tvZfbBtn;

  @NonNull
  public final TextView tvZfbBtnUpdate;

  @NonNull
  public final TextView tvZfbPhone;

  /**
   * Twenty of the parameters are TextViews or LinearLayouts, so a swapped argument compiles
   * silently and binds the wrong view to a field.
   */
  private ActivityPayoutsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPayout,
      @NonNull CheckBox checkYhk, @NonNull CheckBox checkZfb, @NonNull EditText etMoney,
      @NonNull ImageView ivTopBackNew, @NonNull LinearLayout llBack, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llNoBind, @NonNull LinearLayout llYhkBind,
      @NonNull LinearLayout llYhkNoBind, @NonNull TextView tvAllPayout, @NonNull TextView tvMoney,
      @NonNull TextView tvPayoutTip, @NonNull TextView tvPayoutTip2, @NonNull TextView tvPayoutTip3,
      @NonNull TextView tvTip, @NonNull TextView tvTopTitleNew, @NonNull TextView tvYhkBtn,
      @NonNull TextView tvYhkBtnUpdate, @NonNull TextView tvYhkPhone, @NonNull TextView tvZfbBtn,
      @NonNull TextView tvZfbBtnUpdate, @NonNull TextView tvZfbPhone) {
    this.rootView = rootView;
    this.btnPayout = btnPayout;
    this.checkYhk = checkYhk;
    this.checkZfb = checkZfb;
    this.etMoney = etMoney;
    this.ivTopBackNew = ivTopBackNew;
    this.llBack = llBack;
    this.llBind = llBind;
    this.llNoBind = llNoBind;
    this.llYhkBind = llYhkBind;
    this.llYhkNoBind = llYhkNoBind;
    this.tvAllPayout = tvAllPayout;
    this.tvMoney = tvMoney;
    this.tvPayoutTip = tvPayoutTip;
    this.tvPayoutTip2 = tvPayoutTip2;
    this.tvPayoutTip3 = tvPayoutTip3;
    this.tvTip = tvTip;
    this.tvTopTitleNew = tvTopTitleNew;
    this.tvYhkBtn = tvYhkBtn;
    this.tvYhkBtnUpdate = tvYhkBtnUpdate;
    this.tvYhkPhone = tvYhkPhone;
    this.tvZfbBtn = tvZfbBtn;
    this.tvZfbBtnUpdate = tvZfbBtnUpdate;
    this.tvZfbPhone = tvZfbPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root and not the parent; attaching is
    // done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayoutsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below names its id.
    int id;
    missingId: {
      // Lookups run in field order. If et_money were absent, for example, btn_payout and both
      // check ids would already be found, id would hold R.id.et_money, and no later id would be
      // checked.
      id = R.id.btn_payout;
      TextView btnPayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPayout == null) {
        break missingId;
      }

      id = R.id.check_yhk;
      // The generic lookup is cast to CheckBox; a view with this id of another class throws
      // ClassCastException, not the missing-view error.
      CheckBox checkYhk = ViewBindings.findChildViewById(rootView, id);
      if (checkYhk == null) {
        break missingId;
      }

      id = R.id.check_zfb;
      CheckBox checkZfb = ViewBindings.findChildViewById(rootView, id);
      if (checkZfb == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_top_back_new;
      ImageView ivTopBackNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackNew == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = ViewBindings.findChildViewById(rootView, id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_no_bind;
      LinearLayout llNoBind = ViewBindings.findChildViewById(rootView, id);
      if (llNoBind == null) {
        break missingId;
      }

      id = R.id.ll_yhk_bind;
      LinearLayout llYhkBind = ViewBindings.findChildViewById(rootView, id);
      if (llYhkBind == null) {
        break missingId;
      }

      id = R.id.ll_yhk_no_bind;
      LinearLayout llYhkNoBind = ViewBindings.findChildViewById(rootView, id);
      if (llYhkNoBind == null) {
        break missingId;
      }

      id = R.id.tv_all_payout;
      TextView tvAllPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPayout == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_payout_tip;
      TextView tvPayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutTip == null) {
        break missingId;
      }

      // Ids such as tv_payout_tip_2 map to fields like tvPayoutTip2, with underscores removed and
      // the following part capitalised.
      id = R.id.tv_payout_tip_2;
      TextView tvPayoutTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutTip2 == null) {
        break missingId;
      }

      id = R.id.tv_payout_tip_3;
      TextView tvPayoutTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top_title_new;
      TextView tvTopTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleNew == null) {
        break missingId;
      }

      id = R.id.tv_yhk_btn;
      TextView tvYhkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvYhkBtn == null) {
        break missingId;
      }

      id = R.id.tv_yhk_btn_update;
      TextView tvYhkBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvYhkBtnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_yhk_phone;
      TextView tvYhkPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvYhkPhone == null) {
        break missingId;
      }

      id = R.id.tv_zfb_btn;
      TextView tvZfbBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbBtn == null) {
        break missingId;
      }

      id = R.id.tv_zfb_btn_update;
      TextView tvZfbBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbBtnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_zfb_phone;
      TextView tvZfbPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbPhone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a LinearLayout
      // or it throws ClassCastException.
      return new ActivityPayoutsBinding((LinearLayout) rootView, btnPayout, checkYhk, checkZfb,
          etMoney, ivTopBackNew, llBack, llBind, llNoBind, llYhkBind, llYhkNoBind, tvAllPayout,
          tvMoney, tvPayoutTip, tvPayoutTip2, tvPayoutTip3, tvTip, tvTopTitleNew, tvYhkBtn,
          tvYhkBtnUpdate, tvYhkPhone, tvZfbBtn, tvZfbBtnUpdate, tvZfbPhone);
    }
    // getResourceName renders the id of the lookup that failed as package:type/entry, so only the
    // first missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
