/*
 * Binds the activity_slide_setting layout: a shared TopBackBinding header and four SwitchCompat
 * toggles, each held in a final field. inflate creates the tree unattached, optionally adds it to
 * the parent, and passes the root to bind. bind resolves the header first and then the switches.
 * The first absent id turns into a NullPointerException naming it, so a partly bound object is
 * never returned.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivitySlideSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final SwitchCompat scDd;

  @NonNull
  public final SwitchCompat scQiang;

  @NonNull
  public final SwitchCompat scQu;

  @NonNull
  public final SwitchCompat scSon;

  private ActivitySlideSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TopBackBinding included, @NonNull SwitchCompat scDd, @NonNull SwitchCompat scQiang,
      @NonNull SwitchCompat scQu, @NonNull SwitchCompat scSon) {
    this.rootView = rootView;
    this.included = included;
    this.scDd = scDd;
    this.scQiang = scQiang;
    this.scQu = scQu;
    this.scSon = scSon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so that the layout root, not the parent, is returned and can be
    // bound. The parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_slide_setting, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      View included;
      id = R.id.included;
      included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The header view is handed to its own binding, which resolves the views inside that nested
      // layout.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.sc_dd;
      SwitchCompat scDd = ViewBindings.findChildViewById(rootView, id);
      if (scDd == null) {
        break missingId;
      }

      id = R.id.sc_qiang;
      SwitchCompat scQiang = ViewBindings.findChildViewById(rootView, id);
      if (scQiang == null) {
        break missingId;
      }

      id = R.id.sc_qu;
      SwitchCompat scQu = ViewBindings.findChildViewById(rootView, id);
      if (scQu == null) {
        break missingId;
      }

      id = R.id.sc_son;
      SwitchCompat scSon = ViewBindings.findChildViewById(rootView, id);
      if (scSon == null) {
        break missingId;
      }

      // Each switch has been checked non-null above. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ActivitySlideSettingBinding((LinearLayout) rootView, binding_included, scDd,
          scQiang, scQu, scSon);
    }
    // id names the lookup that failed. For example, a layout missing sc_qu and sc_son reports
    // sc_qu, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
