/*
 * Binds a layout that is inflated straight into a caller-supplied parent. The parent itself
 * becomes the root, and the expandArrow ImageView and expandableText view are found among its
 * children. No detached inflate overload exists, and bind can also be given a parent that already
 * contains these views.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class LayoutExpandableTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final AppCompatTextView expandableText;

  private LayoutExpandableTextBinding(@NonNull View rootView, @NonNull ImageView expandArrow,
      @NonNull AppCompatTextView expandableText) {
    this.rootView = rootView;
    this.expandArrow = expandArrow;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root without an attach flag adds the inflated views to parent; the
    // returned view is ignored because bind searches parent.
    inflater.inflate(R.layout.layout_expandable_text, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExpandableTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      AppCompatTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // No cast is done here; the root stays a plain View, namely whatever was passed to bind.
      return new LayoutExpandableTextBinding(rootView, expandArrow, expandableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
