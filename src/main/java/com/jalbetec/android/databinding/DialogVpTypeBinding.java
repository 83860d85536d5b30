/*
 * Gives typed access to the seven TextViews of the dialog_vp_type layout: a cancel button and six
 * type choices, under a LinearLayout root. Callers obtain an instance from inflate, which builds
 * the view tree and then calls bind, or from bind directly on an existing tree. bind assigns ids
 * one by one and leaves its labelled block at the first missing view, so either every field is
 * filled or an exception is thrown. No state is held beyond the view references.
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

public final class DialogVpTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnTpueArrKm;

  @NonNull
  public final TextView btnTypeAll;

  @NonNull
  public final TextView btnTypeCancel;

  @NonNull
  public final TextView btnTypeComKm;

  @NonNull
  public final TextView btnTypeOverArr;

  @NonNull
  public final TextView btnTypeOverCom;

  /**
   * The constructor is private, so construction goes only through bind, after all seven lookups
   * have returned non-null.
   */
  private DialogVpTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnTpueArrKm, @NonNull TextView btnTypeAll,
      @NonNull TextView btnTypeCancel, @NonNull TextView btnTypeComKm,
      @NonNull TextView btnTypeOverArr, @NonNull TextView btnTypeOverCom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTpueArrKm = btnTpueArrKm;
    this.btnTypeAll = btnTypeAll;
    this.btnTypeCancel = btnTypeCancel;
    this.btnTypeComKm = btnTypeComKm;
    this.btnTypeOverArr = btnTypeOverArr;
    this.btnTypeOverCom = btnTypeOverCom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same result as
    // inflating attached. It needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vp_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the lookups decides the error message. If btn_type_all and btn_type_over_com
    // are both missing, the exception names btn_type_all, because the search stops there.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_tpue_arr_km;
      TextView btnTpueArrKm = ViewBindings.findChildViewById(rootView, id);
      if (btnTpueArrKm == null) {
        break missingId;
      }

      id = R.id.btn_type_all;
      TextView btnTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeAll == null) {
        break missingId;
      }

      id = R.id.btn_type_cancel;
      TextView btnTypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeCancel == null) {
        break missingId;
      }

      id = R.id.btn_type_com_km;
      TextView btnTypeComKm = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeComKm == null) {
        break missingId;
      }

      id = R.id.btn_type_over_arr;
      TextView btnTypeOverArr = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeOverArr == null) {
        break missingId;
      }

      id = R.id.btn_type_over_com;
      TextView btnTypeOverCom = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeOverCom == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogVpTypeBinding((LinearLayout) rootView, btnCancel, btnTpueArrKm, btnTypeAll,
          btnTypeCancel, btnTypeComKm, btnTypeOverArr, btnTypeOverCom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
