/*
 * Binds the views of the activity_insurance layout to typed fields: a group of TextViews, a
 * ViewPager with a row of dots in llDots, and the included header wrapped in a TopBackBinding.
 * inflate creates the LinearLayout-rooted layout and passes it to bind. bind searches for each
 * child by ID in a fixed order and stops at the first one that is absent, throwing an exception
 * that names it. Only after every lookup succeeds does it call the private constructor, so each
 * public field of an instance refers to a real view.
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
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.R;

public final class ActivityInsuranceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView convention;

  @NonNull
  public final TextView guide;

  @NonNull
  public final TextView idCardNum;

  /**
   * Nested binding for the included header; its views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView policyBind;

  @NonNull
  public final TextView policyUnbind;

  @NonNull
  public final TextView ques;

  /**
   * A framework ViewPager; the layout element with ID vp must be that class or a subclass.
   */
  @NonNull
  public final ViewPager vp;

  private ActivityInsuranceBinding(@NonNull LinearLayout rootView, @NonNull TextView convention,
      @NonNull TextView guide, @NonNull TextView idCardNum, @NonNull TopBackBinding included,
      @NonNull TextView introduce, @NonNull LinearLayout llDots, @NonNull TextView name,
      @NonNull TextView policyBind, @NonNull TextView policyUnbind, @NonNull TextView ques,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.convention = convention;
    this.guide = guide;
    this.idCardNum = idCardNum;
    this.included = included;
    this.introduce = introduce;
    this.llDots = llDots;
    this.name = name;
    this.policyBind = policyBind;
    this.policyUnbind = policyUnbind;
    this.ques = ques;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so the result is detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView below, so the root is added to a parent at most
    // once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a null result breaks out of this block, id
    // identifies the missing view.
    missingId: {
      id = R.id.convention;
      TextView convention = ViewBindings.findChildViewById(rootView, id);
      if (convention == null) {
        break missingId;
      }

      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // The ID name is camel case while most others use underscores; the lookup must use the name
      // exactly as it is declared in the layout.
      id = R.id.idCardNum;
      TextView idCardNum = ViewBindings.findChildViewById(rootView, id);
      if (idCardNum == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Binds the header's children immediately, before the lookups for the rest of this layout.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.policy_bind;
      TextView policyBind = ViewBindings.findChildViewById(rootView, id);
      if (policyBind == null) {
        break missingId;
      }

      id = R.id.policy_unbind;
      TextView policyUnbind = ViewBindings.findChildViewById(rootView, id);
      if (policyUnbind == null) {
        break missingId;
      }

      id = R.id.ques;
      TextView ques = ViewBindings.findChildViewById(rootView, id);
      if (ques == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups and the header binding have succeeded.
      return new ActivityInsuranceBinding((LinearLayout) rootView, convention, guide, idCardNum,
          binding_included, introduce, llDots, name, policyBind, policyUnbind, ques, vp);
    }
    // Only reached by a break; getResourceName formats the ID as package:type/name, for example
    // "com.jalbetec.android:id/ques".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
