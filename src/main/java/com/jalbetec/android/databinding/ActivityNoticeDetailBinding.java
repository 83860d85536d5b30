/*
 * Gives typed access to the views of the activity_notice_detail layout. inflate inflates the
 * layout and defers to bind, which requires five children by id and wraps the one under
 * R.id.included with TopBackBinding.bind. If any is absent, a NullPointerException naming its
 * resource is thrown, so any constructed instance has all five.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any kind of view under R.id.view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final WebView web;

  /**
   * Reached only from bind once every lookup is non-null.
   */
  private ActivityNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBackBinding included, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewBg, @NonNull WebView web) {
    this.rootView = rootView;
    this.included = included;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, and the explicit addView only runs for a true
   * attachToParent, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block and reports its id below.
    int id;
    // id always holds the id being looked up, so if tv_title is missing after tv_time was found,
    // the break reports R.id.tv_title.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // All five views are present here. A root that is not a ConstraintLayout fails the cast with
      // ClassCastException.
      return new ActivityNoticeDetailBinding((ConstraintLayout) rootView, binding_included, tvTime,
          tvTitle, viewBg, web);
    }
    // getResourceName makes the message name the missing view rather than show its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
