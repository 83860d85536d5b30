/*
 * Binds the web screen's layout, whose root is a RelativeLayout, to typed, final fields. Those
 * fields are a nested binding for the included subtree, two LinearLayouts, a SwitchCompat, a
 * TextView and a WebView. Each inflate overload inflates the layout unattached, optionally adds it
 * to a parent, and calls bind. bind finds each child by ID in order and throws on the first one
 * missing.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type rather than the plain View of the
   * ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llRiderTags;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final SwitchCompat scJie;

  @NonNull
  public final TextView tvJdMsg;

  /**
   * Only the reference is stored; this class neither configures nor loads the WebView.
   */
  @NonNull
  public final WebView wv;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull TopBackBinding included,
      @NonNull LinearLayout llRiderTags, @NonNull LinearLayout llWeb,
      @NonNull SwitchCompat scJie, @NonNull TextView tvJdMsg, @NonNull WebView wv) {
    this.rootView = rootView;
    this.included = included;
    this.llRiderTags = llRiderTags;
    this.llWeb = llWeb;
    this.scJie = scJie;
    this.tvJdMsg = tvJdMsg;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own RelativeLayout root, not the parent, so bind and the
    // cast in it see the right view.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The included subtree is looked up and bound first here, so a missing included view is
    // reported before any other.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_rider_tags;
      LinearLayout llRiderTags = ViewBindings.findChildViewById(rootView, id);
      if (llRiderTags == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.sc_jie;
      SwitchCompat scJie = ViewBindings.findChildViewById(rootView, id);
      if (scJie == null) {
        break missingId;
      }

      id = R.id.tv_jd_msg;
      TextView tvJdMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvJdMsg == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityWebBinding((RelativeLayout) rootView, binding_included, llRiderTags, llWeb,
          scJie, tvJdMsg, wv);
    }
    // If, for instance, wv is absent, id still holds R.id.wv, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
