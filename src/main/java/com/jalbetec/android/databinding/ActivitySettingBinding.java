/*
 * Gives typed, non-null access to the eleven views of the activity_setting layout: text rows, two
 * row containers, the phone and version labels, and the shared TopBackBinding header. The
 * three-argument inflate always inflates unattached, optionally adds the root to the parent, and
 * then delegates to bind. bind looks each child up by id, stops at the first that is absent, and
 * either builds the binding or throws. After construction the fields never change, so a binding
 * stays tied to the one view tree it was bound to.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementSetting;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnSlideSetting;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llSetAboutApp;

  @NonNull
  public final LinearLayout llSetPhone;

  @NonNull
  public final TextView logoutSetting;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView updateAccountSetting;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView voiceSetting;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementSetting, @NonNull TextView btnClear,
      @NonNull TextView btnSlideSetting, @NonNull TopBackBinding included,
      @NonNull LinearLayout llSetAboutApp, @NonNull LinearLayout llSetPhone,
      @NonNull TextView logoutSetting, @NonNull TextView phone,
      @NonNull TextView updateAccountSetting, @NonNull TextView versionCode,
      @NonNull TextView voiceSetting) {
    // The constructor is private, so bind is the only caller, and every argument has already been
    // checked non-null there.
    this.rootView = rootView;
    this.agreementSetting = agreementSetting;
    this.btnClear = btnClear;
    this.btnSlideSetting = btnSlideSetting;
    this.included = included;
    this.llSetAboutApp = llSetAboutApp;
    this.llSetPhone = llSetPhone;
    this.logoutSetting = logoutSetting;
    this.phone = phone;
    this.updateAccountSetting = updateAccountSetting;
    this.versionCode = versionCode;
    this.voiceSetting = voiceSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and left unattached. The caller is then expected to
    // place getRoot(), for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, not the parent, so bind receives the
    // right view. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The lookups run in alphabetical order of their id names. When several views are missing,
      // the one reported is therefore the earliest in that order. For example, if both phone and
      // voice_setting are absent, phone is named.
      id = R.id.agreement_setting;
      TextView agreementSetting = ViewBindings.findChildViewById(rootView, id);
      if (agreementSetting == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_slide_setting;
      TextView btnSlideSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSlideSetting == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested header is bound separately, so its inner views are reached through this binding
      // rather than as fields of this class.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_set_about_app;
      LinearLayout llSetAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (llSetAboutApp == null) {
        break missingId;
      }

      id = R.id.ll_set_phone;
      LinearLayout llSetPhone = ViewBindings.findChildViewById(rootView, id);
      if (llSetPhone == null) {
        break missingId;
      }

      id = R.id.logout_setting;
      TextView logoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (logoutSetting == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.update_account_setting;
      TextView updateAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (updateAccountSetting == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.voice_setting;
      TextView voiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (voiceSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, agreementSetting, btnClear,
          btnSlideSetting, binding_included, llSetAboutApp, llSetPhone, logoutSetting, phone,
          updateAccountSetting, versionCode, voiceSetting);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
