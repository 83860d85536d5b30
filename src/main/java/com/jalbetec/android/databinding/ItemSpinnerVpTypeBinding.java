/*
 * Wraps the item_spinner_vp_type layout, a lone TextView serving as both root and item view, so
 * bind only checks and casts the root without searching children.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbetec.android.R;

public final class ItemSpinnerVpTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinnerItem;

  private ItemSpinnerVpTypeBinding(@NonNull TextView rootView, @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerVpTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerVpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_vp_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerVpTypeBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since casting null would succeed silently and leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSpinnerItem and rootView end up as the same object; a non-TextView root fails this cast.
    TextView tvSpinnerItem = (TextView) rootView;

    return new ItemSpinnerVpTypeBinding((TextView) rootView, tvSpinnerItem);
  }
}
