/*
 * Binds the activity_issue layout: a LinearLayout root, a TextView with id forget_psw, and the
 * child with id included wrapped as a TopBackBinding. inflate builds the tree and hands it to
 * bind. bind looks up forget_psw first and included second, and throws naming whichever is found
 * missing first.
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

public final class ActivityIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetPsw;

  @NonNull
  public final TopBackBinding included;

  private ActivityIssueBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetPsw,
      @NonNull TopBackBinding included) {
    this.rootView = rootView;
    this.forgetPsw = forgetPsw;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // forget_psw is checked before included, so if both are missing the error names forget_psw,
      // and included is never looked up.
      id = R.id.forget_psw;
      TextView forgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (forgetPsw == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      // Only reached when both lookups succeed. The cast needs the root to be a LinearLayout; any
      // other root type throws ClassCastException here rather than the missing-view error.
      return new ActivityIssueBinding((LinearLayout) rootView, forgetPsw, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
