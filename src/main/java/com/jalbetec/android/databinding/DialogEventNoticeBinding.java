/*
 * Binds the dialog_event_notice layout: five TextViews and a ListViewForScrollView. inflate builds
 * the view tree, and bind looks up the six views by id before the private constructor stores them.
 * A missing id aborts bind with an exception naming that view.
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
import com.jalbetec.android.widget.ListViewForScrollView;

/**
 * Binding for dialog_event_notice, the popup that announces a reward event.
 */
public final class DialogEventNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnSure;

  /**
   * Typed as ListViewForScrollView, so any other view class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ListViewForScrollView lvEventDetail;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventMethod;

  @NonNull
  public final TextView tvEventTipDetail;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * Private, so only bind creates instances, after checking all six views.
   */
  private DialogEventNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull ListViewForScrollView lvEventDetail, @NonNull TextView tvEventDate,
      @NonNull TextView tvEventMethod, @NonNull TextView tvEventTipDetail,
      @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.lvEventDetail = lvEventDetail;
    this.tvEventDate = tvEventDate;
    this.tvEventMethod = tvEventMethod;
    this.tvEventTipDetail = tvEventTipDetail;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the root gets no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_event_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, which lets the code after the block name the missing
    // view. The order here decides which one is reported when several are absent.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.lv_event_detail;
      ListViewForScrollView lvEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvEventDetail == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_event_method;
      TextView tvEventMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvEventMethod == null) {
        break missingId;
      }

      id = R.id.tv_event_tip_detail;
      TextView tvEventTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTipDetail == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogEventNoticeBinding((LinearLayout) rootView, btnSure, lvEventDetail,
          tvEventDate, tvEventMethod, tvEventTipDetail, tvEventTitle);
    }
    // getResourceName gives the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
