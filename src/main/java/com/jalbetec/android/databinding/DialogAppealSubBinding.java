/*
 * Binds the dialog_appeal_sub layout: a LinearLayout root with two TextView buttons, a ListView
 * and a title TextView. Both inflate methods create the tree and pass it to bind. bind finds the
 * four views by ID in order and returns an instance only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class DialogAppealSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_cancel and btn_sure are bound as TextView, so callers get TextView methods on them, not
   * Button ones.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ListView idMyList;

  @NonNull
  public final TextView tvTitle;

  private DialogAppealSubBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull ListView idMyList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.idMyList = idMyList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppealSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppealSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent below only if attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_appeal_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppealSubBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookup order is btn_cancel, btn_sure, id_myList, tv_title; the first null breaks out with
      // id still naming it.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The resource ID is id_myList, in mixed case, and it maps to the field idMyList.
      id = R.id.id_myList;
      ListView idMyList = ViewBindings.findChildViewById(rootView, id);
      if (idMyList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all four lookups return non-null.
      return new DialogAppealSubBinding((LinearLayout) rootView, btnCancel, btnSure, idMyList,
          tvTitle);
    }
    // Example: if id_myList is missing, id holds R.id.id_myList, tv_title is never searched, and
    // the message ends with id/id_myList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
