/*
 * Binds the adapter_item layout, a LinearLayout root holding a TextView and a RadioButton found by
 * ID. inflate creates the tree and passes it to bind, which looks up both views and returns an
 * instance only when both exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class AdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exceName;

  @NonNull
  public final RadioButton exceSelect;

  private AdapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView exceName,
      @NonNull RadioButton exceSelect) {
    this.rootView = rootView;
    this.exceName = exceName;
    this.exceSelect = exceSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here and addView below does any attaching, so parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // exce_name is checked before exce_select, so when both are absent the error names
      // exce_name.
      id = R.id.exce_name;
      TextView exceName = ViewBindings.findChildViewById(rootView, id);
      if (exceName == null) {
        break missingId;
      }

      id = R.id.exce_select;
      RadioButton exceSelect = ViewBindings.findChildViewById(rootView, id);
      if (exceSelect == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed, and the root passed in must be a LinearLayout.
      return new AdapterItemBinding((LinearLayout) rootView, exceName, exceSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
