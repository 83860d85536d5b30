/*
 * Binds the violation-appeals layout's views to typed, final fields: a CheckBox, a nested binding
 * for the included subtree, two LinearLayouts, a RecyclerView, two TextViews and a
 * SmartRefreshLayout from the SmartRefresh library. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and then delegate to bind. bind searches
 * for each child by ID in declaration order and throws on the first one it cannot find, so a
 * constructed instance never holds a null field.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityViolationAppealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its name with its type. Java reads the simple name as a type wherever a type
   * is required, so declarations of type CheckBox in this class still compile.
   */
  @NonNull
  public final CheckBox CheckBox;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final LinearLayout llVAppeals;

  @NonNull
  public final RecyclerView rv;

  /**
   * sp is bound as a TextView. Whatever view class the layout uses under that ID must be a
   * TextView or a subclass of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView sp;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvVAppeals;

  private ActivityViolationAppealsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox CheckBox, @NonNull TopBackBinding included,
      @NonNull LinearLayout llSpinner, @NonNull LinearLayout llVAppeals,
      @NonNull RecyclerView rv, @NonNull TextView sp, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvVAppeals) {
    this.rootView = rootView;
    this.CheckBox = CheckBox;
    this.included = included;
    this.llSpinner = llSpinner;
    this.llVAppeals = llVAppeals;
    this.rv = rv;
    this.sp = sp;
    this.sr = sr;
    this.tvVAppeals = tvVAppeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationAppealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationAppealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent; the
    // root is attached afterwards by addView when requested.
    View root = inflater.inflate(R.layout.activity_violation_appeals, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationAppealsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The local CheckBox here hides the field of the same name, and it is this local that the
      // constructor call at the end receives.
      id = R.id.CheckBox;
      CheckBox CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (CheckBox == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view is wrapped in its own TopBackBinding before the remaining lookups
      // continue.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_spinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.ll_v_appeals;
      LinearLayout llVAppeals = ViewBindings.findChildViewById(rootView, id);
      if (llVAppeals == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sp;
      TextView sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_v_appeals;
      TextView tvVAppeals = ViewBindings.findChildViewById(rootView, id);
      if (tvVAppeals == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityViolationAppealsBinding((LinearLayout) rootView, CheckBox, binding_included,
          llSpinner, llVAppeals, rv, sp, sr, tvVAppeals);
    }
    // For example, if ll_spinner is missing, id still holds R.id.ll_spinner when the block is
    // left. The lookups for ll_v_appeals, rv, sp, sr and tv_v_appeals never run, and the message
    // names ll_spinner's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
