/*
 * Binds the voice-setting layout's views to typed, final fields: a SeekBar, a nested binding for
 * the included subtree, and seven SwitchCompat toggles. Callers get an instance either by
 * inflating the layout through an inflate overload or by passing an existing tree to bind. Both
 * routes end in bind, which fills every field before calling the private constructor. The binding
 * stores only view references. Reading or writing a seek position or a switch state goes through
 * those views directly.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-switch control in this binding. Its progress range and current value live in the
   * SeekBar itself, not here.
   */
  @NonNull
  public final SeekBar asbChangVoice;

  @NonNull
  public final TopBackBinding included;

  /**
   * The seven switch fields from here down are looked up in bind in this same order, after the
   * seek bar and the included subtree.
   */
  @NonNull
  public final SwitchCompat scArriveOverTime;

  @NonNull
  public final SwitchCompat scCancelOrder;

  @NonNull
  public final SwitchCompat scCompletionOverTime;

  @NonNull
  public final SwitchCompat scNewOrder;

  @NonNull
  public final SwitchCompat scPhone;

  @NonNull
  public final SwitchCompat scVib;

  @NonNull
  public final SwitchCompat scZhuanOrder;

  /**
   * Receives only views that bind has already found and confirmed non-null, and stores each in its
   * final field.
   */
  private ActivityVoiceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar asbChangVoice, @NonNull TopBackBinding included,
      @NonNull SwitchCompat scArriveOverTime, @NonNull SwitchCompat scCancelOrder,
      @NonNull SwitchCompat scCompletionOverTime, @NonNull SwitchCompat scNewOrder,
      @NonNull SwitchCompat scPhone, @NonNull SwitchCompat scVib,
      @NonNull SwitchCompat scZhuanOrder) {
    this.rootView = rootView;
    this.asbChangVoice = asbChangVoice;
    this.included = included;
    this.scArriveOverTime = scArriveOverTime;
    this.scCancelOrder = scCancelOrder;
    this.scCompletionOverTime = scCompletionOverTime;
    this.scNewOrder = scNewOrder;
    this.scPhone = scPhone;
    this.scVib = scVib;
    this.scZhuanOrder = scZhuanOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which is what bind expects to
    // search. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_voice_setting, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it names the missing view; the first absent
    // ID in this order stops the bind.
    missingId: {
      id = R.id.asb_chang_voice;
      SeekBar asbChangVoice = ViewBindings.findChildViewById(rootView, id);
      if (asbChangVoice == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included subtree is bound here, before any of the switches are looked up.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.sc_arrive_over_time;
      SwitchCompat scArriveOverTime = ViewBindings.findChildViewById(rootView, id);
      if (scArriveOverTime == null) {
        break missingId;
      }

      id = R.id.sc_cancel_order;
      SwitchCompat scCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (scCancelOrder == null) {
        break missingId;
      }

      id = R.id.sc_completion_over_time;
      SwitchCompat scCompletionOverTime = ViewBindings.findChildViewById(rootView, id);
      if (scCompletionOverTime == null) {
        break missingId;
      }

      id = R.id.sc_new_order;
      SwitchCompat scNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (scNewOrder == null) {
        break missingId;
      }

      id = R.id.sc_phone;
      SwitchCompat scPhone = ViewBindings.findChildViewById(rootView, id);
      if (scPhone == null) {
        break missingId;
      }

      id = R.id.sc_vib;
      SwitchCompat scVib = ViewBindings.findChildViewById(rootView, id);
      if (scVib == null) {
        break missingId;
      }

      id = R.id.sc_zhuan_order;
      SwitchCompat scZhuanOrder = ViewBindings.findChildViewById(rootView, id);
      if (scZhuanOrder == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that the layout's root be that type; any other root
      // throws ClassCastException even though every child was found.
      return new ActivityVoiceSettingBinding((LinearLayout) rootView, asbChangVoice,
          binding_included, scArriveOverTime, scCancelOrder, scCompletionOverTime, scNewOrder,
          scPhone, scVib, scZhuanOrder);
    }
    // getResourceName turns the numeric ID into a readable name, so a missing sc_vib, for example,
    // is reported by its resource name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
