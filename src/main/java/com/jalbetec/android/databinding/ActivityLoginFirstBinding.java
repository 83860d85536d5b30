/*
 * Binds the activity_login_first layout. inflate builds the view tree and passes its root to bind,
 * which finds five views by id and hands them to the private constructor. A binding is returned
 * only when all five are present; otherwise bind throws, naming the first missing one.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

/**
 * Binding for activity_login_first, the phone-number entry that starts a sign-in.
 */
public final class ActivityLoginFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView etLoginPhoneClear;

  @NonNull
  public final TextView loginFirstTvIssue;

  @NonNull
  public final TextView loginFirstTvRegister;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private ActivityLoginFirstBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etLoginPhone, @NonNull ImageView etLoginPhoneClear,
      @NonNull TextView loginFirstTvIssue, @NonNull TextView loginFirstTvRegister) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etLoginPhone = etLoginPhone;
    this.etLoginPhoneClear = etLoginPhoneClear;
    this.loginFirstTvIssue = loginFirstTvIssue;
    this.loginFirstTvRegister = loginFirstTvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only afterwards, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, after a break, it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.btn_next;
      // A view of the wrong class under this id raises ClassCastException here, not the
      // missing-view exception.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_login_phone_clear;
      ImageView etLoginPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhoneClear == null) {
        break missingId;
      }

      id = R.id.login_first_tv_issue;
      TextView loginFirstTvIssue = ViewBindings.findChildViewById(rootView, id);
      if (loginFirstTvIssue == null) {
        break missingId;
      }

      id = R.id.login_first_tv_register;
      TextView loginFirstTvRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginFirstTvRegister == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityLoginFirstBinding((LinearLayout) rootView, btnNext, etLoginPhone,
          etLoginPhoneClear, loginFirstTvIssue, loginFirstTvRegister);
    }
    // getResourceName converts the int id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
