/*
 * Holds typed references to the views of the item_invite_detail layout: a header binding, six
 * task-row bindings and two text views. inflate builds the view tree from the layout and hands it
 * to bind. bind looks up each required child by id in a fixed order and turns each nested layout
 * into its own binding. It either returns a fully populated instance or throws an error that names
 * the first id it could not find. Every field is final and set once in the private constructor, so
 * callers read the public fields and getRoot but cannot swap views afterwards.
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

public final class ItemInviteDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private, exposed only through getRoot, and typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the header view found under R.id.included. It is created before any task row is
   * looked up.
   */
  @NonNull
  public final TopBackBinding included;

  /**
   * task1 to task6 are six row bindings of the same type, each bound to a different child id. If a
   * view is absent inside one row, that row's bind throws, and the throw ends this bind as well.
   */
  @NonNull
  public final ItemListInviteDetailBinding task1;

  @NonNull
  public final ItemListInviteDetailBinding task2;

  @NonNull
  public final ItemListInviteDetailBinding task3;

  @NonNull
  public final ItemListInviteDetailBinding task4;

  @NonNull
  public final ItemListInviteDetailBinding task5;

  @NonNull
  public final ItemListInviteDetailBinding task6;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskPeopleName;

  /**
   * Private, so instances come only from bind, and only after every one of the nine lookups has
   * succeeded.
   */
  private ItemInviteDetailBinding(@NonNull LinearLayout rootView, @NonNull TopBackBinding included,
      @NonNull ItemListInviteDetailBinding task1, @NonNull ItemListInviteDetailBinding task2,
      @NonNull ItemListInviteDetailBinding task3, @NonNull ItemListInviteDetailBinding task4,
      @NonNull ItemListInviteDetailBinding task5, @NonNull ItemListInviteDetailBinding task6,
      @NonNull TextView tvTaskMoney, @NonNull TextView tvTaskPeopleName) {
    this.rootView = rootView;
    this.included = included;
    this.task1 = task1;
    this.task2 = task2;
    this.task3 = task3;
    this.task4 = task4;
    this.task5 = task5;
    this.task6 = task6;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskPeopleName = tvTaskPeopleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent still supplies layout params
    // for the root, but the root is added only by the explicit addView below. Calling with
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the id that failed. For
      // example, if task3 is absent, id is R.id.task3 when control reaches the error.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Binding the header here, before the later lookups, means an error inside the header is
      // thrown ahead of any check on task1 and the rest.
      TopBackBinding includedBinding = TopBackBinding.bind(included);
      id = R.id.task1;
      View task1 = ViewBindings.findChildViewById(rootView, id);
      if (task1 == null) {
        break missingId;
      }
      ItemListInviteDetailBinding task1Binding = ItemListInviteDetailBinding.bind(task1);
      id = R.id.task2;
      View task2 = ViewBindings.findChildViewById(rootView, id);
      if (task2 == null) {
        break missingId;
      }
      ItemListInviteDetailBinding task2Binding = ItemListInviteDetailBinding.bind(task2);
      id = R.id.task3;
      View task3 = ViewBindings.findChildViewById(rootView, id);
      if (task3 == null) {
        break missingId;
      }
      ItemListInviteDetailBinding task3Binding = ItemListInviteDetailBinding.bind(task3);
      id = R.id.task4;
      View task4 = ViewBindings.findChildViewById(rootView, id);
      if (task4 == null) {
        break missingId;
      }
      ItemListInviteDetailBinding task4Binding = ItemListInviteDetailBinding.bind(task4);
      id = R.id.task5;
      View task5 = ViewBindings.findChildViewById(rootView, id);
      if (task5 == null) {
        break missingId;
      }
      ItemListInviteDetailBinding task5Binding = ItemListInviteDetailBinding.bind(task5);
      id = R.id.task6;
      View task6 = ViewBindings.findChildViewById(rootView, id);
      if (task6 == null) {
        break missingId;
      }
      ItemListInviteDetailBinding task6Binding = ItemListInviteDetailBinding.bind(task6);
      id = R.id.tv_task_money;
      TextView tvTaskMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMoney == null) {
        break missingId;
      }
      id = R.id.tv_task_people_name;
      TextView tvTaskPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPeopleName == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root view passed in is not a LinearLayout.
      return new ItemInviteDetailBinding((LinearLayout) rootView, includedBinding, task1Binding,
          task2Binding, task3Binding, task4Binding, task5Binding, task6Binding, tvTaskMoney,
          tvTaskPeopleName);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
