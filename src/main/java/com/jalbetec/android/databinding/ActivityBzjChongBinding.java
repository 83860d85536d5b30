/*
 * Gives typed access to the views of R.layout.activity_bzj_chong, whose root is a LinearLayout.
 * There is no nested header binding: the back icon, back container and title are looked up as
 * plain views. They sit alongside six RadioButtons, two RadioGroups, two CheckBoxes, a TextView
 * and another LinearLayout. The inflate overloads produce the view tree and delegate to bind,
 * which finds all fifteen children in a fixed order. bind throws a NullPointerException naming the
 * first missing one.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityBzjChongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six RadioButton fields is looked up on its own; which RadioGroup holds each one is
   * set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton btnBzj100;

  @NonNull
  public final RadioButton btnBzj200;

  @NonNull
  public final RadioButton btnBzj300;

  @NonNull
  public final RadioButton btnBzj400;

  @NonNull
  public final RadioButton btnBzj50;

  @NonNull
  public final RadioButton btnBzj500;

  @NonNull
  public final TextView btnC;

  @NonNull
  public final ImageView ivTopBackNew;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final TextView tvTopTitleNew;

  /**
   * Typed as CheckBox despite the tv prefix, so its checked state is available through it; the
   * same holds for tvZfb.
   */
  @NonNull
  public final CheckBox tvWx;

  @NonNull
  public final CheckBox tvZfb;

  /**
   * bind passes every view in declaration order after confirming none is null.
   */
  private ActivityBzjChongBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnBzj100,
      @NonNull RadioButton btnBzj200, @NonNull RadioButton btnBzj300,
      @NonNull RadioButton btnBzj400, @NonNull RadioButton btnBzj50, @NonNull RadioButton btnBzj500,
      @NonNull TextView btnC, @NonNull ImageView ivTopBackNew, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llWx, @NonNull RadioGroup rg1, @NonNull RadioGroup rg2,
      @NonNull TextView tvTopTitleNew, @NonNull CheckBox tvWx, @NonNull CheckBox tvZfb) {
    this.rootView = rootView;
    this.btnBzj100 = btnBzj100;
    this.btnBzj200 = btnBzj200;
    this.btnBzj300 = btnBzj300;
    this.btnBzj400 = btnBzj400;
    this.btnBzj50 = btnBzj50;
    this.btnBzj500 = btnBzj500;
    this.btnC = btnC;
    this.ivTopBackNew = ivTopBackNew;
    this.llBack = llBack;
    this.llWx = llWx;
    this.rg1 = rg1;
    this.rg2 = rg2;
    this.tvTopTitleNew = tvTopTitleNew;
    this.tvWx = tvWx;
    this.tvZfb = tvZfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBzjChongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBzjChongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root for bind. When attachToParent
    // is true the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_bzj_chong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBzjChongBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out here to the throw, carrying the id that failed.
    missingId: {
      id = R.id.btn_bzj_100;
      RadioButton btnBzj100 = ViewBindings.findChildViewById(rootView, id);
      if (btnBzj100 == null) {
        break missingId;
      }

      id = R.id.btn_bzj_200;
      RadioButton btnBzj200 = ViewBindings.findChildViewById(rootView, id);
      if (btnBzj200 == null) {
        break missingId;
      }

      id = R.id.btn_bzj_300;
      RadioButton btnBzj300 = ViewBindings.findChildViewById(rootView, id);
      if (btnBzj300 == null) {
        break missingId;
      }

      id = R.id.btn_bzj_400;
      RadioButton btnBzj400 = ViewBindings.findChildViewById(rootView, id);
      if (btnBzj400 == null) {
        break missingId;
      }

      // btn_bzj_50 is checked after btn_bzj_400, so with both missing the exception names
      // btn_bzj_400.
      id = R.id.btn_bzj_50;
      RadioButton btnBzj50 = ViewBindings.findChildViewById(rootView, id);
      if (btnBzj50 == null) {
        break missingId;
      }

      id = R.id.btn_bzj_500;
      RadioButton btnBzj500 = ViewBindings.findChildViewById(rootView, id);
      if (btnBzj500 == null) {
        break missingId;
      }

      id = R.id.btn_c;
      TextView btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      // The back and title views are bound directly here instead of through a nested binding, so
      // they appear as separate fields.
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

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rg_1;
      RadioGroup rg1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.rg_2;
      RadioGroup rg2 = ViewBindings.findChildViewById(rootView, id);
      if (rg2 == null) {
        break missingId;
      }

      id = R.id.tv_top_title_new;
      TextView tvTopTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleNew == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      CheckBox tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      CheckBox tvZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvZfb == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if the layout's root is another
      // type.
      return new ActivityBzjChongBinding((LinearLayout) rootView, btnBzj100, btnBzj200, btnBzj300,
          btnBzj400, btnBzj50, btnBzj500, btnC, ivTopBackNew, llBack, llWx, rg1, rg2, tvTopTitleNew,
          tvWx, tvZfb);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
