/*
 * Binds the navigaction_map layout, a LinearLayout with four TextViews: three navi entries and
 * tvCancel. inflate builds the view and passes its root to bind. bind fetches the four children in
 * declaration order and throws, naming the first one that is absent; otherwise every field
 * references a view beneath the root.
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

public final class NavigactionMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView naviBaidu;

  @NonNull
  public final TextView naviGaode;

  @NonNull
  public final TextView naviTengxun;

  @NonNull
  public final TextView tvCancel;

  private NavigactionMapBinding(@NonNull LinearLayout rootView, @NonNull TextView naviBaidu,
      @NonNull TextView naviGaode, @NonNull TextView naviTengxun, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.naviBaidu = naviBaidu;
    this.naviGaode = naviGaode;
    this.naviTengxun = naviTengxun;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigactionMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigactionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so root is the LinearLayout from the layout and not parent;
    // attachment, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.navigaction_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigactionMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All four TextViews are required; if none exist, the error names navi_baidu, since it is
      // checked first.
      id = R.id.navi_baidu;
      TextView naviBaidu = ViewBindings.findChildViewById(rootView, id);
      if (naviBaidu == null) {
        break missingId;
      }

      id = R.id.navi_gaode;
      TextView naviGaode = ViewBindings.findChildViewById(rootView, id);
      if (naviGaode == null) {
        break missingId;
      }

      id = R.id.navi_tengxun;
      TextView naviTengxun = ViewBindings.findChildViewById(rootView, id);
      if (naviTengxun == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The returned binding keeps the cast LinearLayout as its root, which getRoot() hands back
      // unchanged.
      return new NavigactionMapBinding((LinearLayout) rootView, naviBaidu, naviGaode, naviTengxun,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
