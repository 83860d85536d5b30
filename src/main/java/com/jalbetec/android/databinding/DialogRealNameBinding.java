/*
 * Binds the dialog_real_name layout, whose root is a CardView, to ten child views: a
 * RelativeLayout named cancel, seven TextViews and two ImageViews. inflate produces the tree and
 * passes it to bind, which looks up all ten by id in a fixed order and constructs the binding only
 * when none is missing. A missing child aborts with a NullPointerException naming it, and a root
 * that is not a CardView fails the final cast.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class DialogRealNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as RelativeLayout, so the view behind R.id.cancel must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final TextView diaAudit;

  @NonNull
  public final TextView diaAuditTip;

  @NonNull
  public final TextView diaStudy;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyTip;

  /**
   * Private, so bind is the only creator and every field has passed its null check.
   */
  private DialogRealNameBinding(@NonNull CardView rootView, @NonNull RelativeLayout cancel,
      @NonNull TextView diaAudit, @NonNull TextView diaAuditTip, @NonNull TextView diaStudy,
      @NonNull ImageView ivName, @NonNull ImageView ivStudy, @NonNull TextView title,
      @NonNull TextView tvName, @NonNull TextView tvStudy, @NonNull TextView tvStudyTip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.diaAudit = diaAudit;
    this.diaAuditTip = diaAuditTip;
    this.diaStudy = diaStudy;
    this.ivName = ivName;
    this.ivStudy = ivStudy;
    this.title = title;
    this.tvName = tvName;
    this.tvStudy = tvStudy;
    this.tvStudyTip = tvStudyTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the inflated CardView; had the inflater attached it, it
    // would return parent instead.
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order cancel, dia_audit, dia_audit_tip, dia_study, iv_name,
      // iv_study, title, tv_name, tv_study, tv_study_tip; if, say, iv_name and tv_study are both
      // absent, the first four succeed and the error names iv_name.
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dia_audit;
      TextView diaAudit = ViewBindings.findChildViewById(rootView, id);
      if (diaAudit == null) {
        break missingId;
      }

      id = R.id.dia_audit_tip;
      TextView diaAuditTip = ViewBindings.findChildViewById(rootView, id);
      if (diaAuditTip == null) {
        break missingId;
      }

      id = R.id.dia_study;
      TextView diaStudy = ViewBindings.findChildViewById(rootView, id);
      if (diaStudy == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_study;
      ImageView ivStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_study_tip;
      TextView tvStudyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTip == null) {
        break missingId;
      }

      // The root cast is checked only now, after all ten lookups have succeeded.
      return new DialogRealNameBinding((CardView) rootView, cancel, diaAudit, diaAuditTip, diaStudy,
          ivName, ivStudy, title, tvName, tvStudy, tvStudyTip);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a readable
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
