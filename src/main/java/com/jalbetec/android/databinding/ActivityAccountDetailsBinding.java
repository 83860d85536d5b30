/*
 * Binds the account-details layout, whose root is a LinearLayout, to typed view references.
 * inflate builds the view tree and, if asked, adds it to a parent, then hands it to bind. bind
 * looks up each required id and wraps the included header in its own TopBackBinding. If any lookup
 * fails, it throws instead of returning a partial binding. The fields are final and set once in
 * the private constructor.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every public field is non-null after construction, because bind either finds every view or
 * throws.
 */
public final class ActivityAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelectDate;

  /**
   * Nested binding for the included header layout, built by TopBackBinding.bind on the view with
   * id included.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final ImageView timeAfter;

  @NonNull
  public final ImageView timeBefore;

  @NonNull
  public final TextView tvAccountDate;

  @NonNull
  public final TextView tvAccountShou;

  @NonNull
  public final TextView tvAccountZhi;

  /**
   * Private, so instances come only from inflate or bind, which check each view before passing it
   * in.
   */
  private ActivityAccountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelectDate, @NonNull TopBackBinding included,
      @NonNull LinearLayout llSelectTime, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull ImageView timeAfter, @NonNull ImageView timeBefore, @NonNull TextView tvAccountDate,
      @NonNull TextView tvAccountShou, @NonNull TextView tvAccountZhi) {
    this.rootView = rootView;
    this.btnSelectDate = btnSelectDate;
    this.included = included;
    this.llSelectTime = llSelectTime;
    this.rv = rv;
    this.sr = sr;
    this.timeAfter = timeAfter;
    this.timeBefore = timeBefore;
    this.tvAccountDate = tvAccountDate;
    this.tvAccountShou = tvAccountShou;
    this.tvAccountZhi = tvAccountZhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below. The parent is
    // still passed so its layout params apply. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path checks views whether the tree came from inflate or from a caller.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup breaks out of the block, id still holds
    // the id that was not found.
    missingId: {
      id = R.id.btn_select_date;
      TextView btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs TopBackBinding's own checks on the header, which can throw for a view missing inside
      // it.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.time_after;
      ImageView timeAfter = ViewBindings.findChildViewById(rootView, id);
      if (timeAfter == null) {
        break missingId;
      }

      id = R.id.time_before;
      ImageView timeBefore = ViewBindings.findChildViewById(rootView, id);
      if (timeBefore == null) {
        break missingId;
      }

      id = R.id.tv_account_date;
      TextView tvAccountDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDate == null) {
        break missingId;
      }

      id = R.id.tv_account_shou;
      TextView tvAccountShou = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountShou == null) {
        break missingId;
      }

      id = R.id.tv_account_zhi;
      TextView tvAccountZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountZhi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new ActivityAccountDetailsBinding((LinearLayout) rootView, btnSelectDate,
          binding_included, llSelectTime, rv, sr, timeAfter, timeBefore, tvAccountDate,
          tvAccountShou, tvAccountZhi);
    }
    // Gives the full resource name in package:type/entry form, for example
    // "com.jalbetec.android:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if sr is absent the message reads "Missing required view with ID:
    // com.jalbetec.android:id/sr".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
