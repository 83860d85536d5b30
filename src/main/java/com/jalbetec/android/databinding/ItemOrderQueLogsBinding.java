/*
 * Binds the item_order_que_logs layout, whose LinearLayout root also serves as llExc, to two
 * TextViews for a time and a title. inflate builds the view and hands it to bind, which looks up
 * the two ids in order and throws a NullPointerException naming the first one absent.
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

public final class ItemOrderQueLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExc;

  @NonNull
  public final TextView tvQueLogsTime;

  @NonNull
  public final TextView tvQueLogsTitle;

  private ItemOrderQueLogsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExc,
      @NonNull TextView tvQueLogsTime, @NonNull TextView tvQueLogsTitle) {
    this.rootView = rootView;
    this.llExc = llExc;
    this.tvQueLogsTime = tvQueLogsTime;
    this.tvQueLogsTitle = tvQueLogsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderQueLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderQueLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_que_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderQueLogsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // llExc is the root itself, so it and getRoot() are the same view; a root that is not a
      // LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout llExc = (LinearLayout) rootView;
      id = R.id.tv_que_logs_time;
      TextView tvQueLogsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQueLogsTime == null) {
        break missingId;
      }

      id = R.id.tv_que_logs_title;
      TextView tvQueLogsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueLogsTitle == null) {
        break missingId;
      }

      return new ItemOrderQueLogsBinding((LinearLayout) rootView, llExc, tvQueLogsTime,
          tvQueLogsTitle);
    }
    // If tv_que_logs_time is absent, the title is never looked up and the message names
    // tv_que_logs_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
