/*
 * Holds typed references to the views of the activity_invite_detail layout: a LinearLayout root, a
 * nested TopBackBinding for the child with id included, a LinearLayout, a SlidingTabLayout and a
 * ViewPager. Both inflate overloads build the view tree and end in bind. bind looks up each
 * required child and returns an instance, or throws as soon as one child is absent. The
 * constructor is private and only bind calls it, so every instance has all its lookups done.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityInviteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SlidingTabLayout st;

  @NonNull
  public final ViewPager vp;

  private ActivityInviteDetailBinding(@NonNull LinearLayout rootView, @NonNull TopBackBinding included,
      @NonNull LinearLayout llTitle, @NonNull SlidingTabLayout st, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.included = included;
    this.llTitle = llTitle;
    this.st = st;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root can take layout params from it, and attach stays
    // false. Attaching is done by addView below, so the call returns the new root; attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first child not
    // found, and the message after the block names exactly that child.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.st;
      SlidingTabLayout st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast comes only after every child was found, so a root that is not a LinearLayout
      // shows up as ClassCastException here rather than as the missing-view error.
      return new ActivityInviteDetailBinding((LinearLayout) rootView, binding_included, llTitle, st,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
