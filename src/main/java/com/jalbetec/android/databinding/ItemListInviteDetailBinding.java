/*
 * Binds the item_list_invite_detail layout into one object whose public fields give direct access
 * to each child: four LinearLayouts, a progress bar, eight text views and a plain view. inflate
 * creates the view tree and passes it to bind. bind finds each of the fourteen children by id, in
 * field order, and returns the binding only when all of them exist. Otherwise it throws, naming
 * the first missing id. ItemInviteDetailBinding calls this bind once for each of its six task
 * rows, so a gap in this layout makes that outer bind fail too.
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

public final class ItemListInviteDetailBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. Its type matches the LinearLayout cast that bind applies
   * to the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * llCom, llOverTime, llTask and llUnCom are the four LinearLayout children. bind requires each
   * one, and the generic lookup result is cast to LinearLayout at the assignment, so a view of
   * another class under one of these ids fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout llCom;

  @NonNull
  public final LinearLayout llOverTime;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llUnCom;

  /**
   * Typed as ProgressBar, so callers can set progress without casting. The lookup in bind applies
   * the same cast.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTaskComMoney;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTaskUncomMoney;

  @NonNull
  public final TextView tvTaskUncomNum;

  /**
   * Typed as plain View because bind looks it up without a narrower type, so any view class under
   * R.id.view_task is accepted.
   */
  @NonNull
  public final View viewTask;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen views were
   * found.
   */
  private ItemListInviteDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCom,
      @NonNull LinearLayout llOverTime, @NonNull LinearLayout llTask, @NonNull LinearLayout llUnCom,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTaskComMoney,
      @NonNull TextView tvTaskCount, @NonNull TextView tvTaskName, @NonNull TextView tvTaskNum,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTime,
      @NonNull TextView tvTaskUncomMoney, @NonNull TextView tvTaskUncomNum,
      @NonNull View viewTask) {
    this.rootView = rootView;
    this.llCom = llCom;
    this.llOverTime = llOverTime;
    this.llTask = llTask;
    this.llUnCom = llUnCom;
    this.progressBar = progressBar;
    this.tvTaskComMoney = tvTaskComMoney;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskName = tvTaskName;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.tvTaskUncomMoney = tvTaskUncomMoney;
    this.tvTaskUncomNum = tvTaskUncomNum;
    this.viewTask = viewTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither given container
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attachment happens only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInviteDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both ll_com and ll_over_time are absent,
      // only ll_com is reported, because the first break skips every later check.
      id = R.id.ll_com;
      LinearLayout llCom = ViewBindings.findChildViewById(rootView, id);
      if (llCom == null) {
        break missingId;
      }

      id = R.id.ll_over_time;
      LinearLayout llOverTime = ViewBindings.findChildViewById(rootView, id);
      if (llOverTime == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_unCom;
      LinearLayout llUnCom = ViewBindings.findChildViewById(rootView, id);
      if (llUnCom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_task_com_money;
      TextView tvTaskComMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskComMoney == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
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

      id = R.id.tv_task_uncom_money;
      TextView tvTaskUncomMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUncomMoney == null) {
        break missingId;
      }

      id = R.id.tv_task_uncom_num;
      TextView tvTaskUncomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUncomNum == null) {
        break missingId;
      }

      id = R.id.view_task;
      View viewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      // Every local here is non-null at this point. The root cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new ItemListInviteDetailBinding((LinearLayout) rootView, llCom, llOverTime, llTask,
          llUnCom, progressBar, tvTaskComMoney, tvTaskCount, tvTaskName, tvTaskNum, tvTaskStatus,
          tvTaskTime, tvTaskUncomMoney, tvTaskUncomNum, viewTask);
    }
    // id still holds the last id tried, which is the one that failed. The exception message
    // appends its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
