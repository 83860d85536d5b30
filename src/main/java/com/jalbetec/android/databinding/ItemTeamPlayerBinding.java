/*
 * Gives typed access to the item_team_player layout, a LinearLayout root with one ImageView and
 * two TextViews. Both inflate overloads end in bind, which resolves the three children by ID in a
 * fixed order. It throws a NullPointerException naming the first missing one and otherwise passes
 * all three to the private constructor.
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

import com.jalbetec.android.R;

public final class ItemTeamPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayerPhone;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerStatus;

  private ItemTeamPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayerPhone,
      @NonNull TextView playerName, @NonNull TextView playerStatus) {
    this.rootView = rootView;
    this.btnPlayerPhone = btnPlayerPhone;
    this.playerName = playerName;
    this.playerStatus = playerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it next.
    View root = inflater.inflate(R.layout.item_team_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // For example, if only player_status is missing, the first two lookups succeed and the message
    // names player_status.
    missingId: {
      id = R.id.btn_player_phone;
      // The found view is cast to ImageView, so a different widget type with this ID throws
      // ClassCastException rather than the missing-view error.
      ImageView btnPlayerPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerPhone == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_status;
      TextView playerStatus = ViewBindings.findChildViewById(rootView, id);
      if (playerStatus == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new ItemTeamPlayerBinding((LinearLayout) rootView, btnPlayerPhone, playerName,
          playerStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
