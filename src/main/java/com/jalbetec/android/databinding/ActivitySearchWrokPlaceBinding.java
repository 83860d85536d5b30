/*
 * Holds typed references to the views of the activity_search_wrok_place layout, so callers reach
 * the search field, city label, refresh container and list without repeated lookups. Instances
 * come only from the static inflate and bind methods. inflate builds the view tree from the layout
 * and hands its root to bind. bind resolves every required child by id and passes them to the
 * private constructor, with the nested header wrapped as its own TopBackBinding. A layout that
 * lacks any of these ids fails at once with a NullPointerException naming the first missing id.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchWrokPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llDmnSerach;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLlEt;

  @NonNull
  public final SmartRefreshLayout searchSr;

  @NonNull
  public final TextView searchWpCity;

  @NonNull
  public final RecyclerView searchWpRv;

  private ActivitySearchWrokPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull TopBackBinding included, @NonNull LinearLayout llDmnSerach,
      @NonNull EditText searchEt, @NonNull LinearLayout searchLlEt,
      @NonNull SmartRefreshLayout searchSr, @NonNull TextView searchWpCity,
      @NonNull RecyclerView searchWpRv) {
    this.rootView = rootView;
    this.included = included;
    this.llDmnSerach = llDmnSerach;
    this.searchEt = searchEt;
    this.searchLlEt = searchLlEt;
    this.searchSr = searchSr;
    this.searchWpCity = searchWpCity;
    this.searchWpRv = searchWpRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchWrokPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchWrokPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout root itself rather than the
    // parent. The parent is still passed so the root's layout parameters can be built for it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_search_wrok_place, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchWrokPlaceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      View included;
      id = R.id.included;
      included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The header is a separate nested layout, so its own binding resolves the views inside it.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_dmn_serach;
      LinearLayout llDmnSerach = ViewBindings.findChildViewById(rootView, id);
      if (llDmnSerach == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_ll_et;
      LinearLayout searchLlEt = ViewBindings.findChildViewById(rootView, id);
      if (searchLlEt == null) {
        break missingId;
      }

      id = R.id.search_sr;
      SmartRefreshLayout searchSr = ViewBindings.findChildViewById(rootView, id);
      if (searchSr == null) {
        break missingId;
      }

      id = R.id.search_wp_city;
      TextView searchWpCity = ViewBindings.findChildViewById(rootView, id);
      if (searchWpCity == null) {
        break missingId;
      }

      id = R.id.search_wp_rv;
      RecyclerView searchWpRv = ViewBindings.findChildViewById(rootView, id);
      if (searchWpRv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySearchWrokPlaceBinding((LinearLayout) rootView, binding_included,
          llDmnSerach, searchEt, searchLlEt, searchSr, searchWpCity, searchWpRv);
    }
    // id still holds the last id tried. For example, if search_et is absent, the message ends with
    // a name of the form package:id/search_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
