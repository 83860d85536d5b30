/*
 * Gives final, typed references to the views of the activity_invite_prize layout: a TextView with
 * id btn_detail, a nested TopBackBinding, eleven LinearLayout children and a set of TextViews,
 * many grouped by row number one to six. Both inflate overloads create the tree and end in bind.
 * bind finds each child by id in a fixed order and throws at the first one absent. The private
 * constructor is reached only from bind, so an instance exists only after every lookup has
 * succeeded.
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
 * The root must be a LinearLayout. bind casts to it after all lookups, so a different root type
 * fails with ClassCastException only once every child has been found.
 */
public final class ActivityInvitePrizeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view the caller places on screen, and the
   * public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView and filled from id btn_detail. A subclass of TextView in the layout still
   * fits, but any other view type with that id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnDetail;

  /**
   * Holds the binding built from the child with id included, not the raw view, so that subtree's
   * views are reached through this object's own fields.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llPyq;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout llRw1;

  /**
   * Bound from id ll_rw_1_3. The underscores are dropped to form the field name, so llRw13 is a
   * separate view from llRw1 and llRw3; llRw46 follows the same rule from ll_rw_4_6.
   */
  @NonNull
  public final LinearLayout llRw13;

  @NonNull
  public final LinearLayout llRw2;

  @NonNull
  public final LinearLayout llRw3;

  @NonNull
  public final LinearLayout llRw4;

  @NonNull
  public final LinearLayout llRw46;

  @NonNull
  public final LinearLayout llRw5;

  @NonNull
  public final LinearLayout llRw6;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvInCity;

  @NonNull
  public final TextView tvInEndTime;

  @NonNull
  public final TextView tvInFriMoney;

  @NonNull
  public final TextView tvInMyMoney;

  @NonNull
  public final TextView tvInMyTip;

  @NonNull
  public final TextView tvInStartTime;

  @NonNull
  public final TextView tvRunRiderCount;

  /**
   * tvRw1Day through tvRw6Title follow one pattern. For each row number n from one to six there
   * are four TextViews, bound from tv_rw_n_day, tv_rw_n_money, tv_rw_n_num and tv_rw_n_title, and
   * all of them are required.
   */
  @NonNull
  public final TextView tvRw1Day;

  @NonNull
  public final TextView tvRw1Money;

  @NonNull
  public final TextView tvRw1Num;

  @NonNull
  public final TextView tvRw1Title;

  @NonNull
  public final TextView tvRw2Day;

  @NonNull
  public final TextView tvRw2Money;

  @NonNull
  public final TextView tvRw2Num;

  @NonNull
  public final TextView tvRw2Title;

  @NonNull
  public final TextView tvRw3Day;

  @NonNull
  public final TextView tvRw3Money;

  @NonNull
  public final TextView tvRw3Num;

  @NonNull
  public final TextView tvRw3Title;

  @NonNull
  public final TextView tvRw4Day;

  @NonNull
  public final TextView tvRw4Money;

  @NonNull
  public final TextView tvRw4Num;

  @NonNull
  public final TextView tvRw4Title;

  @NonNull
  public final TextView tvRw5Day;

  @NonNull
  public final TextView tvRw5Money;

  @NonNull
  public final TextView tvRw5Num;

  @NonNull
  public final TextView tvRw5Title;

  @NonNull
  public final TextView tvRw6Day;

  @NonNull
  public final TextView tvRw6Money;

  @NonNull
  public final TextView tvRw6Num;

  @NonNull
  public final TextView tvRw6Title;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvToBeAmount;

  /**
   * Private and only called from bind, after each view argument has been checked for null. It
   * stores the references and checks nothing more, so the argument order in bind must match these
   * parameters exactly. Because many parameters share type TextView, a swapped pair would still
   * compile and would wire the wrong views.
   */
  private ActivityInvitePrizeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDetail,
      @NonNull TopBackBinding included, @NonNull LinearLayout llPyq, @NonNull LinearLayout llQr,
      @NonNull LinearLayout llRw1, @NonNull LinearLayout llRw13, @NonNull LinearLayout llRw2,
      @NonNull LinearLayout llRw3, @NonNull LinearLayout llRw4, @NonNull LinearLayout llRw46,
      @NonNull LinearLayout llRw5, @NonNull LinearLayout llRw6, @NonNull LinearLayout llWx,
      @NonNull TextView tvCreditAmount, @NonNull TextView tvInCity, @NonNull TextView tvInEndTime,
      @NonNull TextView tvInFriMoney, @NonNull TextView tvInMyMoney, @NonNull TextView tvInMyTip,
      @NonNull TextView tvInStartTime, @NonNull TextView tvRunRiderCount, @NonNull TextView tvRw1Day,
      @NonNull TextView tvRw1Money, @NonNull TextView tvRw1Num, @NonNull TextView tvRw1Title,
      @NonNull TextView tvRw2Day, @NonNull TextView tvRw2Money, @NonNull TextView tvRw2Num,
      @NonNull TextView tvRw2Title, @NonNull TextView tvRw3Day, @NonNull TextView tvRw3Money,
      @NonNull TextView tvRw3Num, @NonNull TextView tvRw3Title, @NonNull TextView tvRw4Day,
      @NonNull TextView tvRw4Money, @NonNull TextView tvRw4Num, @NonNull TextView tvRw4Title,
      @NonNull TextView tvRw5Day, @NonNull TextView tvRw5Money, @NonNull TextView tvRw5Num,
      @NonNull TextView tvRw5Title, @NonNull TextView tvRw6Day, @NonNull TextView tvRw6Money,
      @NonNull TextView tvRw6Num, @NonNull TextView tvRw6Title, @NonNull TextView tvTip,
      @NonNull TextView tvToBeAmount) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.included = included;
    this.llPyq = llPyq;
    this.llQr = llQr;
    this.llRw1 = llRw1;
    this.llRw13 = llRw13;
    this.llRw2 = llRw2;
    this.llRw3 = llRw3;
    this.llRw4 = llRw4;
    this.llRw46 = llRw46;
    this.llRw5 = llRw5;
    this.llRw6 = llRw6;
    this.llWx = llWx;
    this.tvCreditAmount = tvCreditAmount;
    this.tvInCity = tvInCity;
    this.tvInEndTime = tvInEndTime;
    this.tvInFriMoney = tvInFriMoney;
    this.tvInMyMoney = tvInMyMoney;
    this.tvInMyTip = tvInMyTip;
    this.tvInStartTime = tvInStartTime;
    this.tvRunRiderCount = tvRunRiderCount;
    this.tvRw1Day = tvRw1Day;
    this.tvRw1Money = tvRw1Money;
    this.tvRw1Num = tvRw1Num;
    this.tvRw1Title = tvRw1Title;
    this.tvRw2Day = tvRw2Day;
    this.tvRw2Money = tvRw2Money;
    this.tvRw2Num = tvRw2Num;
    this.tvRw2Title = tvRw2Title;
    this.tvRw3Day = tvRw3Day;
    this.tvRw3Money = tvRw3Money;
    this.tvRw3Num = tvRw3Num;
    this.tvRw3Title = tvRw3Title;
    this.tvRw4Day = tvRw4Day;
    this.tvRw4Money = tvRw4Money;
    this.tvRw4Num = tvRw4Num;
    this.tvRw4Title = tvRw4Title;
    this.tvRw5Day = tvRw5Day;
    this.tvRw5Money = tvRw5Money;
    this.tvRw5Num = tvRw5Num;
    this.tvRw5Title = tvRw5Title;
    this.tvRw6Day = tvRw6Day;
    this.tvRw6Money = tvRw6Money;
    this.tvRw6Num = tvRw6Num;
    this.tvRw6Title = tvRw6Title;
    this.tvTip = tvTip;
    this.tvToBeAmount = tvToBeAmount;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View type that ViewBinding
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. With a null parent, the inflater does not turn the
   * root's layout_ attributes into layout params until the root is added to some parent.
   */
  @NonNull
  public static ActivityInvitePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true; parent, if given, only
    // supplies layout params for the root. Attaching later keeps the inflater's return value the
    // new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_invite_prize, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind, so if bind then throws, the root is left attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is this layout's root and has every required child. It builds a new
   * binding on each call and keeps no cache, so two calls on one root give two instances over the
   * same views.
   */
  @NonNull
  public static ActivityInvitePrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single error exit. For example, if ll_qr is absent, btn_detail,
    // included and ll_pyq are found first, then id holds R.id.ll_qr when the break happens, every
    // later lookup is skipped, and the thrown message names ll_qr.
    missingId: {
      id = R.id.btn_detail;
      // findChildViewById searches the root's descendants but not the root itself. Its result is
      // cast to the declared type, so a view with the right id but the wrong type throws
      // ClassCastException instead of the missing-view error.
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view goes to TopBackBinding.bind right away, before the remaining lookups, so
      // whatever that call does with its own children happens at this point in the order.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_pyq;
      LinearLayout llPyq = ViewBindings.findChildViewById(rootView, id);
      if (llPyq == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_rw_1;
      LinearLayout llRw1 = ViewBindings.findChildViewById(rootView, id);
      if (llRw1 == null) {
        break missingId;
      }

      // ll_rw_1_3 is looked up separately from ll_rw_1 and ll_rw_3, and each of these containers
      // is required on its own.
      id = R.id.ll_rw_1_3;
      LinearLayout llRw13 = ViewBindings.findChildViewById(rootView, id);
      if (llRw13 == null) {
        break missingId;
      }

      id = R.id.ll_rw_2;
      LinearLayout llRw2 = ViewBindings.findChildViewById(rootView, id);
      if (llRw2 == null) {
        break missingId;
      }

      id = R.id.ll_rw_3;
      LinearLayout llRw3 = ViewBindings.findChildViewById(rootView, id);
      if (llRw3 == null) {
        break missingId;
      }

      id = R.id.ll_rw_4;
      LinearLayout llRw4 = ViewBindings.findChildViewById(rootView, id);
      if (llRw4 == null) {
        break missingId;
      }

      id = R.id.ll_rw_4_6;
      LinearLayout llRw46 = ViewBindings.findChildViewById(rootView, id);
      if (llRw46 == null) {
        break missingId;
      }

      id = R.id.ll_rw_5;
      LinearLayout llRw5 = ViewBindings.findChildViewById(rootView, id);
      if (llRw5 == null) {
        break missingId;
      }

      id = R.id.ll_rw_6;
      LinearLayout llRw6 = ViewBindings.findChildViewById(rootView, id);
      if (llRw6 == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tv_credit_amount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tv_in_city;
      TextView tvInCity = ViewBindings.findChildViewById(rootView, id);
      if (tvInCity == null) {
        break missingId;
      }

      id = R.id.tv_in_end_time;
      TextView tvInEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInEndTime == null) {
        break missingId;
      }

      id = R.id.tv_in_fri_money;
      TextView tvInFriMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInFriMoney == null) {
        break missingId;
      }

      id = R.id.tv_in_my_money;
      TextView tvInMyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInMyMoney == null) {
        break missingId;
      }

      id = R.id.tv_in_my_tip;
      TextView tvInMyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInMyTip == null) {
        break missingId;
      }

      id = R.id.tv_in_start_time;
      TextView tvInStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInStartTime == null) {
        break missingId;
      }

      id = R.id.tv_run_rider_count;
      TextView tvRunRiderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRiderCount == null) {
        break missingId;
      }

      id = R.id.tv_rw_1_day;
      TextView tvRw1Day = ViewBindings.findChildViewById(rootView, id);
      if (tvRw1Day == null) {
        break missingId;
      }

      id = R.id.tv_rw_1_money;
      TextView tvRw1Money = ViewBindings.findChildViewById(rootView, id);
      if (tvRw1Money == null) {
        break missingId;
      }

      id = R.id.tv_rw_1_num;
      TextView tvRw1Num = ViewBindings.findChildViewById(rootView, id);
      if (tvRw1Num == null) {
        break missingId;
      }

      id = R.id.tv_rw_1_title;
      TextView tvRw1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvRw1Title == null) {
        break missingId;
      }

      id = R.id.tv_rw_2_day;
      TextView tvRw2Day = ViewBindings.findChildViewById(rootView, id);
      if (tvRw2Day == null) {
        break missingId;
      }

      id = R.id.tv_rw_2_money;
      TextView tvRw2Money = ViewBindings.findChildViewById(rootView, id);
      if (tvRw2Money == null) {
        break missingId;
      }

      id = R.id.tv_rw_2_num;
      TextView tvRw2Num = ViewBindings.findChildViewById(rootView, id);
      if (tvRw2Num == null) {
        break missingId;
      }

      id = R.id.tv_rw_2_title;
      TextView tvRw2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvRw2Title == null) {
        break missingId;
      }

      id = R.id.tv_rw_3_day;
      TextView tvRw3Day = ViewBindings.findChildViewById(rootView, id);
      if (tvRw3Day == null) {
        break missingId;
      }

      id = R.id.tv_rw_3_money;
      TextView tvRw3Money = ViewBindings.findChildViewById(rootView, id);
      if (tvRw3Money == null) {
        break missingId;
      }

      id = R.id.tv_rw_3_num;
      TextView tvRw3Num = ViewBindings.findChildViewById(rootView, id);
      if (tvRw3Num == null) {
        break missingId;
      }

      id = R.id.tv_rw_3_title;
      TextView tvRw3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvRw3Title == null) {
        break missingId;
      }

      id = R.id.tv_rw_4_day;
      TextView tvRw4Day = ViewBindings.findChildViewById(rootView, id);
      if (tvRw4Day == null) {
        break missingId;
      }

      id = R.id.tv_rw_4_money;
      TextView tvRw4Money = ViewBindings.findChildViewById(rootView, id);
      if (tvRw4Money == null) {
        break missingId;
      }

      id = R.id.tv_rw_4_num;
      TextView tvRw4Num = ViewBindings.findChildViewById(rootView, id);
      if (tvRw4Num == null) {
        break missingId;
      }

      id = R.id.tv_rw_4_title;
      TextView tvRw4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvRw4Title == null) {
        break missingId;
      }

      id = R.id.tv_rw_5_day;
      TextView tvRw5Day = ViewBindings.findChildViewById(rootView, id);
      if (tvRw5Day == null) {
        break missingId;
      }

      id = R.id.tv_rw_5_money;
      TextView tvRw5Money = ViewBindings.findChildViewById(rootView, id);
      if (tvRw5Money == null) {
        break missingId;
      }

      id = R.id.tv_rw_5_num;
      TextView tvRw5Num = ViewBindings.findChildViewById(rootView, id);
      if (tvRw5Num == null) {
        break missingId;
      }

      id = R.id.tv_rw_5_title;
      TextView tvRw5Title = ViewBindings.findChildViewById(rootView, id);
      if (tvRw5Title == null) {
        break missingId;
      }

      id = R.id.tv_rw_6_day;
      TextView tvRw6Day = ViewBindings.findChildViewById(rootView, id);
      if (tvRw6Day == null) {
        break missingId;
      }

      id = R.id.tv_rw_6_money;
      TextView tvRw6Money = ViewBindings.findChildViewById(rootView, id);
      if (tvRw6Money == null) {
        break missingId;
      }

      id = R.id.tv_rw_6_num;
      TextView tvRw6Num = ViewBindings.findChildViewById(rootView, id);
      if (tvRw6Num == null) {
        break missingId;
      }

      id = R.id.tv_rw_6_title;
      TextView tvRw6Title = ViewBindings.findChildViewById(rootView, id);
      if (tvRw6Title == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is the last lookup, and the binding is built only after it succeeds. Adding a
      // required view therefore means adding a lookup in this block, a field, a constructor
      // parameter and an argument in the matching position.
      id = R.id.tv_to_be_amount;
      TextView tvToBeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeAmount == null) {
        break missingId;
      }

      // All lookups passed, so the method returns here; the code after the block runs only when a
      // break left it.
      return new ActivityInvitePrizeBinding((LinearLayout) rootView, btnDetail, binding_included,
          llPyq, llQr, llRw1, llRw13, llRw2, llRw3, llRw4, llRw46, llRw5, llRw6, llWx,
          tvCreditAmount, tvInCity, tvInEndTime, tvInFriMoney, tvInMyMoney, tvInMyTip,
          tvInStartTime, tvRunRiderCount, tvRw1Day, tvRw1Money, tvRw1Num, tvRw1Title, tvRw2Day,
          tvRw2Money, tvRw2Num, tvRw2Title, tvRw3Day, tvRw3Money, tvRw3Num, tvRw3Title, tvRw4Day,
          tvRw4Money, tvRw4Num, tvRw4Title, tvRw5Day, tvRw5Money, tvRw5Num, tvRw5Title, tvRw6Day,
          tvRw6Money, tvRw6Num, tvRw6Title, tvTip, tvToBeAmount);
    }
    // getResourceName turns the integer id into a full name of the form package:type/entry, so the
    // message names the first missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads, without being caught here; a layout
    // missing any required id fails as soon as it is inflated and bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
