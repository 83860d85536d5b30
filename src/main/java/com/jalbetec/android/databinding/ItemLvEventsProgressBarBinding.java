/*
 * Binds the item_lv_events_progress_bar layout into an immutable holder. The layout has a
 * LinearLayout root holding one LinearLayout, a progress bar, five text views and a plain view.
 * inflate creates the tree and delegates to bind. bind resolves each of the eight required
 * children by id, in field order, then either builds the holder or throws naming the first id it
 * could not resolve. Nothing is cached between calls, so each bind performs fresh lookups on the
 * root it is given.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemLvEventsProgressBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout to match the cast bind applies to the view it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskNum;

  /**
   * One of five text views. bind requires every one of them, so removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView tvTaskRiderStatus;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Typed as plain View, so any view class under R.id.view_task satisfies the lookup.
   */
  @NonNull
  public final View viewTask;

  /**
   * Private, so instances come only from bind once all eight lookups have succeeded.
   */
  private ItemLvEventsProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTask, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskNum,
      @NonNull TextView tvTaskRiderStatus, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvTaskTime, @NonNull View viewTask) {
    this.rootView = rootView;
    this.llTask = llTask;
    this.progressBar = progressBar;
    this.tvTaskName = tvTaskName;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskRiderStatus = tvTaskRiderStatus;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.viewTask = viewTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvEventsProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvEventsProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent, when given, only supplies layout params, and
    // the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lv_events_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvEventsProgressBarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id pointing at the child that was
      // not found.
      id = R.id.ll_task;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_task_rider_status;
      TextView tvTaskRiderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRiderStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.view_task;
      View viewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      // Only reached when none of the eight lookups broke out. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemLvEventsProgressBarBinding((LinearLayout) rootView, llTask, progressBar,
          tvTaskName, tvTaskNum, tvTaskRiderStatus, tvTaskStatus, tvTaskTime, viewTask);
    }
    // The resource name of the failing id, looked up through the root view's resources, completes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
