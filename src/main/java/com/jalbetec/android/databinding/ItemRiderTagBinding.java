/*
 * Gives typed access to the five TextViews of the item_rider_tag layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind, which looks
 * up each child by ID in alphabetical order of the IDs and only then calls the private
 * constructor. bind can also be used on a tree inflated elsewhere. The binding holds references
 * only and adds no listeners or state of its own.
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

public final class ItemRiderTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvRiderTagsName;

  @NonNull
  public final TextView tvTagBei;

  @NonNull
  public final TextView tvTagKan;

  @NonNull
  public final TextView tvTagZhuang;

  /**
   * Private, so every instance passes through bind, which has already checked that none of these
   * views is null.
   */
  private ItemRiderTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtn,
      @NonNull TextView tvRiderTagsName, @NonNull TextView tvTagBei, @NonNull TextView tvTagKan,
      @NonNull TextView tvTagZhuang) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvRiderTagsName = tvRiderTagsName;
    this.tvTagBei = tvTagBei;
    this.tvTagKan = tvTagKan;
    this.tvTagZhuang = tvTagZhuang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiderTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets its layout params apply to the root without adding it;
    // adding happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rider_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiderTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // For example, if tv_tag_bei is absent, the first two lookups succeed, id stays at
    // R.id.tv_tag_bei, and the message ends with a resource name of the form
    // package:id/tv_tag_bei.
    missingId: {
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_rider_tags_name;
      TextView tvRiderTagsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderTagsName == null) {
        break missingId;
      }

      id = R.id.tv_tag_bei;
      TextView tvTagBei = ViewBindings.findChildViewById(rootView, id);
      if (tvTagBei == null) {
        break missingId;
      }

      id = R.id.tv_tag_kan;
      TextView tvTagKan = ViewBindings.findChildViewById(rootView, id);
      if (tvTagKan == null) {
        break missingId;
      }

      id = R.id.tv_tag_zhuang;
      TextView tvTagZhuang = ViewBindings.findChildViewById(rootView, id);
      if (tvTagZhuang == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRiderTagBinding((LinearLayout) rootView, tvBtn, tvRiderTagsName, tvTagBei,
          tvTagKan, tvTagZhuang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
