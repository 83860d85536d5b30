/*
 * Gives typed access to the item_rider_team layout, which has three TextViews and two nested
 * LinearLayouts under a LinearLayout root. The inflate overloads build the tree and defer to bind.
 * bind resolves the five children by ID in a fixed order and reports the first one it cannot find,
 * so only a fully resolved set reaches the private constructor.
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

public final class ItemRiderTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTeam;

  @NonNull
  public final LinearLayout llBtnTeam;

  @NonNull
  public final LinearLayout llTeamLeader;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamShopName;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemRiderTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTeam,
      @NonNull LinearLayout llBtnTeam, @NonNull LinearLayout llTeamLeader,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamShopName) {
    this.rootView = rootView;
    this.btnTeam = btnTeam;
    this.llBtnTeam = llBtnTeam;
    this.llTeamLeader = llTeamLeader;
    this.tvTeamName = tvTeamName;
    this.tvTeamShopName = tvTeamShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly
    // below.
    View root = inflater.inflate(R.layout.item_rider_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiderTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_team;
      TextView btnTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnTeam == null) {
        break missingId;
      }

      id = R.id.ll_btn_team;
      // findChildViewById is generic and returns the view cast to the local's type, so a view with
      // this ID that is not a LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout llBtnTeam = ViewBindings.findChildViewById(rootView, id);
      if (llBtnTeam == null) {
        break missingId;
      }

      id = R.id.ll_team_leader;
      LinearLayout llTeamLeader = ViewBindings.findChildViewById(rootView, id);
      if (llTeamLeader == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_shop_name;
      TextView tvTeamShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamShopName == null) {
        break missingId;
      }

      // Reaching here means all five children exist; the root must itself be a LinearLayout for
      // the cast.
      return new ItemRiderTeamBinding((LinearLayout) rootView, btnTeam, llBtnTeam, llTeamLeader,
          tvTeamName, tvTeamShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
