/*
 * Binds the activity_study layout to two required parts: a TextView named btn and the shared
 * TopBackBinding header. inflate builds the layout unattached, optionally adds it to a parent, and
 * hands the root to bind. bind resolves btn first and the header second. It throws a
 * NullPointerException naming whichever id is found absent first.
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

public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TopBackBinding included;

  private ActivityStudyBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TopBackBinding included) {
    this.rootView = rootView;
    this.btn = btn;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no container layout parameters until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that inflate returns the layout root for bind. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested header has its own binding, which reaches its inner views.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityStudyBinding((LinearLayout) rootView, btn, binding_included);
    }
    // If both views are missing, btn is the one reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
