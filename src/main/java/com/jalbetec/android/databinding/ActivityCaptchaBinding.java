/*
 * Gives typed access to R.layout.activity_captcha: a LinearLayout root with two TextViews, a
 * VerifyCodeView and an included header bound as TopBackBinding. Inflation always ends in bind,
 * which finds each child by id in a fixed order. It builds the object only when all four exist and
 * otherwise throws a NullPointerException that names the missing id.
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
import com.jalbetec.android.widget.VerifyCodeView;

public final class ActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeTvPhone;

  @NonNull
  public final TextView codeTvTip;

  /**
   * The layout must declare a VerifyCodeView under code_vcv for the cast on assignment in bind to
   * succeed.
   */
  @NonNull
  public final VerifyCodeView codeVcv;

  @NonNull
  public final TopBackBinding included;

  /**
   * Reached only from bind once every view is confirmed present.
   */
  private ActivityCaptchaBinding(@NonNull LinearLayout rootView, @NonNull TextView codeTvPhone,
      @NonNull TextView codeTvTip, @NonNull VerifyCodeView codeVcv,
      @NonNull TopBackBinding included) {
    this.rootView = rootView;
    this.codeTvPhone = codeTvPhone;
    this.codeTvTip = codeTvTip;
    this.codeVcv = codeVcv;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached at inflation so the returned view is the layout root. It is then attached with
    // addView only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block with id set to the failing view. The header is looked up
    // last here, so a layout missing only included reports that id after the three other views
    // were found.
    missingId: {
      id = R.id.code_tv_phone;
      TextView codeTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (codeTvPhone == null) {
        break missingId;
      }

      id = R.id.code_tv_tip;
      TextView codeTvTip = ViewBindings.findChildViewById(rootView, id);
      if (codeTvTip == null) {
        break missingId;
      }

      id = R.id.code_vcv;
      VerifyCodeView codeVcv = ViewBindings.findChildViewById(rootView, id);
      if (codeVcv == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      // The cast requires the root to be a LinearLayout.
      return new ActivityCaptchaBinding((LinearLayout) rootView, codeTvPhone, codeTvTip, codeVcv,
          binding_included);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
