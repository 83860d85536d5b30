/*
 * Binds the top_back layout, a RelativeLayout holding an ImageView, a LinearLayout and two
 * TextViews, to typed fields. inflate builds the tree and calls bind, which resolves the four
 * children by id and throws a NullPointerException naming the first absent one.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class TopBackBinding implements ViewBinding {
  /**
   * Root of the bound tree and the only view not looked up by id; bind casts it directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBackNew;

  @NonNull
  public final LinearLayout llTopBack;

  @NonNull
  public final TextView tvTopOther;

  @NonNull
  public final TextView tvTopTitleNew;

  private TopBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBackNew,
      @NonNull LinearLayout llTopBack, @NonNull TextView tvTopOther,
      @NonNull TextView tvTopTitleNew) {
    this.rootView = rootView;
    this.ivTopBackNew = ivTopBackNew;
    this.llTopBack = llTopBack;
    this.tvTopOther = tvTopOther;
    this.tvTopTitleNew = tvTopTitleNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static TopBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so the failure path knows which view was absent; with
    // iv_top_back_new missing, no further lookups run.
    missingId: {
      id = R.id.iv_top_back_new;
      ImageView ivTopBackNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackNew == null) {
        break missingId;
      }

      id = R.id.ll_top_back;
      LinearLayout llTopBack = ViewBindings.findChildViewById(rootView, id);
      if (llTopBack == null) {
        break missingId;
      }

      id = R.id.tv_top_other;
      TextView tvTopOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOther == null) {
        break missingId;
      }

      id = R.id.tv_top_title_new;
      TextView tvTopTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleNew == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; another root type throws ClassCastException.
      return new TopBackBinding((RelativeLayout) rootView, ivTopBackNew, llTopBack, tvTopOther,
          tvTopTitleNew);
    }
    // Runs only after a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
