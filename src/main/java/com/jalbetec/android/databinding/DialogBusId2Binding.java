/*
 * Binds the dialog_bus_id2 layout: a LinearLayout root with a title, two action views, an image
 * and a WheelView picker. The inflate methods build the tree and call bind. bind finds the five
 * IDs in order and returns an instance holding them, or throws a NullPointerException naming the
 * first missing ID.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.jalbetec.android.R;

public final class DialogBusId2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types follow the views found, not the ID prefixes: iv_title is a TextView here.
   */
  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvCancel;

  /**
   * Likewise tv_finish is an ImageView, so text methods are not available on it.
   */
  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final TextView tvSure;

  /**
   * A WheelView from the com.contrarywind library, found by ID wv.
   */
  @NonNull
  public final WheelView wv;

  private DialogBusId2Binding(@NonNull LinearLayout rootView, @NonNull TextView ivTitle,
      @NonNull TextView tvCancel, @NonNull ImageView tvFinish, @NonNull TextView tvSure,
      @NonNull WheelView wv) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvSure = tvSure;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusId2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusId2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here; the optional addView below does the attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bus_id2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusId2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Order is iv_title, tv_cancel, tv_finish, tv_sure, wv; id always holds the ID being
      // searched, so a break leaves it naming the missing one.
      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      // Found as an ImageView even though its ID begins with tv.
      ImageView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wv;
      WheelView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed.
      return new DialogBusId2Binding((LinearLayout) rootView, ivTitle, tvCancel, tvFinish, tvSure,
          wv);
    }
    // Example: if tv_sure is missing, the first three pass, id holds R.id.tv_sure, wv is never
    // searched, and the message ends with id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
