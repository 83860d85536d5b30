/*
 * Holds typed references to the views of the activity_register layout, whose root must be a
 * RelativeLayout. inflate creates the tree from that layout and passes it to bind. bind finds
 * twelve required children by ID in a fixed order and throws, naming the first absent ID, before
 * the private constructor is reached. Unlike the other bindings shown, this one has no included
 * header binding.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field shares its name with its type; the declared type resolves through the
   * android.widget.CheckBox import, and in expressions the name refers to the field.
   */
  @NonNull
  public final CheckBox CheckBox;

  @NonNull
  public final Button btnRgIn;

  @NonNull
  public final EditText etRgPhone;

  /**
   * An ImageView despite the et prefix of its name.
   */
  @NonNull
  public final ImageView etRgPhoneClear;

  @NonNull
  public final TextView rgToLogin;

  @NonNull
  public final TextView tvAgrTip;

  @NonNull
  public final TextView tvPt;

  @NonNull
  public final TextView tvRgPs;

  /**
   * An ImageView despite the tv prefix of its name; code using it must treat it as an image, not
   * as text.
   */
  @NonNull
  public final ImageView tvRgPsShowing;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYh;

  @NonNull
  public final TextView tvYs;

  /**
   * Private; instances come only from bind, once every lookup has succeeded.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox CheckBox,
      @NonNull Button btnRgIn, @NonNull EditText etRgPhone, @NonNull ImageView etRgPhoneClear,
      @NonNull TextView rgToLogin, @NonNull TextView tvAgrTip, @NonNull TextView tvPt,
      @NonNull TextView tvRgPs, @NonNull ImageView tvRgPsShowing, @NonNull TextView tvTip,
      @NonNull TextView tvYh, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.CheckBox = CheckBox;
    this.btnRgIn = btnRgIn;
    this.etRgPhone = etRgPhone;
    this.etRgPhoneClear = etRgPhoneClear;
    this.rgToLogin = rgToLogin;
    this.tvAgrTip = tvAgrTip;
    this.tvPt = tvPt;
    this.tvRgPs = tvRgPs;
    this.tvRgPsShowing = tvRgPsShowing;
    this.tvTip = tvTip;
    this.tvYh = tvYh;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root gets no parent layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks to the throw after this block; the return
    // inside runs only when all twelve are found.
    missingId: {
      // This local shares its name with the type and shadows the field; Java reads the first
      // CheckBox as the type and later uses as the variable.
      CheckBox CheckBox = ViewBindings.findChildViewById(rootView, R.id.CheckBox);
      if (CheckBox == null) {
        id = R.id.CheckBox;
        break missingId;
      }

      Button btnRgIn = ViewBindings.findChildViewById(rootView, R.id.btn_rg_in);
      if (btnRgIn == null) {
        id = R.id.btn_rg_in;
        break missingId;
      }

      EditText etRgPhone = ViewBindings.findChildViewById(rootView, R.id.et_rg_phone);
      if (etRgPhone == null) {
        id = R.id.et_rg_phone;
        break missingId;
      }

      ImageView etRgPhoneClear = ViewBindings.findChildViewById(rootView, R.id.et_rg_phone_clear);
      if (etRgPhoneClear == null) {
        id = R.id.et_rg_phone_clear;
        break missingId;
      }

      TextView rgToLogin = ViewBindings.findChildViewById(rootView, R.id.rg_to_login);
      if (rgToLogin == null) {
        id = R.id.rg_to_login;
        break missingId;
      }

      TextView tvAgrTip = ViewBindings.findChildViewById(rootView, R.id.tv_agr_tip);
      if (tvAgrTip == null) {
        id = R.id.tv_agr_tip;
        break missingId;
      }

      TextView tvPt = ViewBindings.findChildViewById(rootView, R.id.tv_pt);
      if (tvPt == null) {
        id = R.id.tv_pt;
        break missingId;
      }

      TextView tvRgPs = ViewBindings.findChildViewById(rootView, R.id.tv_rg_ps);
      if (tvRgPs == null) {
        id = R.id.tv_rg_ps;
        break missingId;
      }

      ImageView tvRgPsShowing = ViewBindings.findChildViewById(rootView, R.id.tv_rg_ps_showing);
      if (tvRgPsShowing == null) {
        id = R.id.tv_rg_ps_showing;
        break missingId;
      }

      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        id = R.id.tv_tip;
        break missingId;
      }

      TextView tvYh = ViewBindings.findChildViewById(rootView, R.id.tv_yh);
      if (tvYh == null) {
        id = R.id.tv_yh;
        break missingId;
      }

      TextView tvYs = ViewBindings.findChildViewById(rootView, R.id.tv_ys);
      if (tvYs == null) {
        id = R.id.tv_ys;
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups, so a root of another type fails
      // here with ClassCastException.
      return new ActivityRegisterBinding((RelativeLayout) rootView, CheckBox, btnRgIn, etRgPhone,
          etRgPhoneClear, rgToLogin, tvAgrTip, tvPt, tvRgPs, tvRgPsShowing, tvTip, tvYh, tvYs);
    }
    // Example: if every view through tv_tip is present but tv_yh is absent, id is R.id.tv_yh and
    // the message ends in id/tv_yh; tv_ys is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
