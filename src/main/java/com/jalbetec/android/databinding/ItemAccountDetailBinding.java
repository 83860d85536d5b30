/*
 * Binds the LinearLayout root of layout item_account_detail to a ListView and three TextViews, all
 * of them required. inflate builds the tree and hands it to bind. bind resolves the four ids in
 * order and returns a binding only if each is found. The first absent id ends the search with a
 * NullPointerException that names it.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView accountDetailLv;

  @NonNull
  public final TextView tvAccountDate;

  @NonNull
  public final TextView tvAccountShou;

  @NonNull
  public final TextView tvAccountZhi;

  private ItemAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView accountDetailLv, @NonNull TextView tvAccountDate,
      @NonNull TextView tvAccountShou, @NonNull TextView tvAccountZhi) {
    this.rootView = rootView;
    this.accountDetailLv = accountDetailLv;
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
  public static ItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without the inflater
    // adding the view. The explicit addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the labelled break carries it to the error path. For
    // example, a missing tv_account_shou leaves id at R.id.tv_account_shou, and tv_account_zhi is
    // never looked up.
    missingId: {
      id = R.id.account_detail_lv;
      ListView accountDetailLv = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailLv == null) {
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

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemAccountDetailBinding((LinearLayout) rootView, accountDetailLv, tvAccountDate,
          tvAccountShou, tvAccountZhi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
