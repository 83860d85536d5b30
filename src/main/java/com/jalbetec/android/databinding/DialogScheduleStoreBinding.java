/*
 * Binds the dialog_schedule_store layout, a LinearLayout root holding btnSure and tvStoreName.
 * inflate creates the view and bind resolves both TextViews, throwing a NullPointerException that
 * names the first missing one.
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

public final class DialogScheduleStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView tvStoreName;

  private DialogScheduleStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated layout itself, which bind needs;
    // attaching to parent follows only when requested.
    View root = inflater.inflate(R.layout.dialog_schedule_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_sure is searched first, so when both views are absent only btn_sure is named.
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Construction happens only after both lookups returned non-null, so neither field can be
      // null.
      return new DialogScheduleStoreBinding((LinearLayout) rootView, btnSure, tvStoreName);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
