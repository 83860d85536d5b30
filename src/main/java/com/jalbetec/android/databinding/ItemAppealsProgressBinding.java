/*
 * Binds the LinearLayout root of layout item_appeals_progress to four required TextViews. Callers
 * either inflate, which creates the tree and passes it to bind, or call bind on an existing view.
 * bind checks the ids in the order appeals_status, appeals_time, tip_point, tv_appeals_message and
 * throws on the first one that is absent.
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

public final class ItemAppealsProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appealsStatus;

  @NonNull
  public final TextView appealsTime;

  @NonNull
  public final TextView tipPoint;

  @NonNull
  public final TextView tvAppealsMessage;

  private ItemAppealsProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appealsStatus, @NonNull TextView appealsTime, @NonNull TextView tipPoint,
      @NonNull TextView tvAppealsMessage) {
    this.rootView = rootView;
    this.appealsStatus = appealsStatus;
    this.appealsTime = appealsTime;
    this.tipPoint = tipPoint;
    this.tvAppealsMessage = tvAppealsMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and attaching is done explicitly below, so
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_appeals_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealsProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned ahead of each lookup so the error path knows which view was missing. For
    // example, if appeals_status resolves but appeals_time does not, id is R.id.appeals_time and
    // tip_point is never checked.
    missingId: {
      id = R.id.appeals_status;
      TextView appealsStatus = ViewBindings.findChildViewById(rootView, id);
      if (appealsStatus == null) {
        break missingId;
      }

      id = R.id.appeals_time;
      TextView appealsTime = ViewBindings.findChildViewById(rootView, id);
      if (appealsTime == null) {
        break missingId;
      }

      id = R.id.tip_point;
      TextView tipPoint = ViewBindings.findChildViewById(rootView, id);
      if (tipPoint == null) {
        break missingId;
      }

      id = R.id.tv_appeals_message;
      TextView tvAppealsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealsMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAppealsProgressBinding((LinearLayout) rootView, appealsStatus, appealsTime,
          tipPoint, tvAppealsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
