/*
 * Wraps the views of the activity_work_place layout in typed fields so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind
 * searches the tree for seven child IDs in a fixed order and wraps the included header through
 * TopBackBinding. It builds the instance only when every view is found, and otherwise throws. The
 * instance keeps the root and the found views as final references that never change.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityWorkPlaceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed LinearLayout because bind casts
   * the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding returned by TopBackBinding.bind for the view with ID included, not the raw
   * included view.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llWpAddress;

  @NonNull
  public final LinearLayout llWpCity;

  @NonNull
  public final ImageView pswEtPswRShowing;

  @NonNull
  public final Button wpBtnSave;

  @NonNull
  public final TextView wpTvAddress;

  @NonNull
  public final TextView wpTvCity;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null.
   */
  private ActivityWorkPlaceBinding(@NonNull LinearLayout rootView, @NonNull TopBackBinding included,
      @NonNull LinearLayout llWpAddress, @NonNull LinearLayout llWpCity,
      @NonNull ImageView pswEtPswRShowing, @NonNull Button wpBtnSave, @NonNull TextView wpTvAddress,
      @NonNull TextView wpTvCity) {
    this.rootView = rootView;
    this.included = included;
    this.llWpAddress = llWpAddress;
    this.llWpCity = llWpCity;
    this.pswEtPswRShowing = pswEtPswRShowing;
    this.wpBtnSave = wpBtnSave;
    this.wpTvAddress = wpTvAddress;
    this.wpTvCity = wpTvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches with addView below, so parent only supplies
    // layout params here; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPlaceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_wp_address;
      LinearLayout llWpAddress = ViewBindings.findChildViewById(rootView, id);
      if (llWpAddress == null) {
        break missingId;
      }

      id = R.id.ll_wp_city;
      LinearLayout llWpCity = ViewBindings.findChildViewById(rootView, id);
      if (llWpCity == null) {
        break missingId;
      }

      id = R.id.psw_et_psw_r_showing;
      ImageView pswEtPswRShowing = ViewBindings.findChildViewById(rootView, id);
      if (pswEtPswRShowing == null) {
        break missingId;
      }

      id = R.id.wp_btn_save;
      Button wpBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (wpBtnSave == null) {
        break missingId;
      }

      id = R.id.wp_tv_address;
      TextView wpTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (wpTvAddress == null) {
        break missingId;
      }

      id = R.id.wp_tv_city;
      TextView wpTvCity = ViewBindings.findChildViewById(rootView, id);
      if (wpTvCity == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityWorkPlaceBinding((LinearLayout) rootView, binding_included, llWpAddress,
          llWpCity, pswEtPswRShowing, wpBtnSave, wpTvAddress, wpTvCity);
    }
    // Example: if ll_wp_city is absent, id still holds R.id.ll_wp_city and getResourceName gives a
    // name ending in id/ll_wp_city for the message; only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
