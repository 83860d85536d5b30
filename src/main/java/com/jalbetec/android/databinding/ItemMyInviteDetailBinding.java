/*
 * Holds typed references for the item_my_invite_detail layout: a header binding, six task-row
 * bindings of one type and two text views. inflate builds the view tree and passes it to bind.
 * bind finds each child by id in a fixed order, hands each header or row view straight to its own
 * binding's bind, and returns the populated instance. If any id is absent, it throws an error
 * naming the first such id. The structure mirrors ItemInviteDetailBinding, but the rows use
 * ItemMyListInviteDetailBinding.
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

public final class ItemMyInviteDetailBinding implements ViewBinding {
  /**
   * Root of the layout, private and returned by getRoot. It is typed LinearLayout because bind
   * casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view under R.id.included before any task row is checked.
   */
  @NonNull
  public final TopBackBinding included;

  /**
   * task1 to task6 each hold a binding made from a different child id. All six are required by
   * bind.
   */
  @NonNull
  public final ItemMyListInviteDetailBinding task1;

  @NonNull
  public final ItemMyListInviteDetailBinding task2;

  @NonNull
  public final ItemMyListInviteDetailBinding task3;

  @NonNull
  public final ItemMyListInviteDetailBinding task4;

  @NonNull
  public final ItemMyListInviteDetailBinding task5;

  @NonNull
  public final ItemMyListInviteDetailBinding task6;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskPeopleName;

  /**
   * Private, so the only source of instances is bind after all nine lookups succeed.
   */
  private ItemMyInviteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TopBackBinding included, @NonNull ItemMyListInviteDetailBinding task1,
      @NonNull ItemMyListInviteDetailBinding task2, @NonNull ItemMyListInviteDetailBinding task3,
      @NonNull ItemMyListInviteDetailBinding task4, @NonNull ItemMyListInviteDetailBinding task5,
      @NonNull ItemMyListInviteDetailBinding task6, @NonNull TextView tvTaskMoney,
      @NonNull TextView tvTaskPeopleName) {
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
  public static ItemMyInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInviteDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the failing child. For
      // example, if task5 is absent, the message uses the resource name of R.id.task5.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The header is bound immediately, so anything that header bind throws surfaces before task1
      // is even looked up.
      TopBackBinding includedBinding = TopBackBinding.bind(included);

      id = R.id.task1;
      View task1 = ViewBindings.findChildViewById(rootView, id);
      if (task1 == null) {
        break missingId;
      }
      // Each row view is passed to its own bind right after it is found and before the next id is
      // tried.
      ItemMyListInviteDetailBinding task1Binding = ItemMyListInviteDetailBinding.bind(task1);

      id = R.id.task2;
      View task2 = ViewBindings.findChildViewById(rootView, id);
      if (task2 == null) {
        break missingId;
      }
      ItemMyListInviteDetailBinding task2Binding = ItemMyListInviteDetailBinding.bind(task2);

      id = R.id.task3;
      View task3 = ViewBindings.findChildViewById(rootView, id);
      if (task3 == null) {
        break missingId;
      }
      ItemMyListInviteDetailBinding task3Binding = ItemMyListInviteDetailBinding.bind(task3);

      id = R.id.task4;
      View task4 = ViewBindings.findChildViewById(rootView, id);
      if (task4 == null) {
        break missingId;
      }
      ItemMyListInviteDetailBinding task4Binding = ItemMyListInviteDetailBinding.bind(task4);

      id = R.id.task5;
      View task5 = ViewBindings.findChildViewById(rootView, id);
      if (task5 == null) {
        break missingId;
      }
      ItemMyListInviteDetailBinding task5Binding = ItemMyListInviteDetailBinding.bind(task5);

      id = R.id.task6;
      View task6 = ViewBindings.findChildViewById(rootView, id);
      if (task6 == null) {
        break missingId;
      }
      ItemMyListInviteDetailBinding task6Binding = ItemMyListInviteDetailBinding.bind(task6);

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

      // Reached only when every lookup found its view. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemMyInviteDetailBinding((LinearLayout) rootView, includedBinding, task1Binding,
          task2Binding, task3Binding, task4Binding, task5Binding, task6Binding, tvTaskMoney,
          tvTaskPeopleName);
    }
    // getResourceName converts the last tried id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
