/*
 * Gives typed access to the views of R.layout.activity_bind_yhk, whose root is a LinearLayout. The
 * inflate overloads create the view tree and defer to bind. bind finds each required child in
 * turn, binds the included header through TopBackBinding, and only then calls the private
 * constructor. The first absent view ends bind with a NullPointerException that names its id.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityBindYhkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the passed view to LinearLayout, so another
   * root type raises a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindYhk;

  /**
   * Typed as TextView, unlike btnBindYhk, which is a Button. The lookup result is cast to TextView
   * on assignment, so a view of an unrelated type under btn_yhk_search fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView btnYhkSearch;

  @NonNull
  public final EditText etYhk;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llEtLoginPsw;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYhLocCity;

  @NonNull
  public final TextView tvYhLocProvince;

  @NonNull
  public final TextView tvYhName;

  /**
   * bind is the only caller and passes only views it has confirmed non-null.
   */
  private ActivityBindYhkBinding(@NonNull LinearLayout rootView, @NonNull Button btnBindYhk,
      @NonNull TextView btnYhkSearch, @NonNull EditText etYhk, @NonNull TopBackBinding included,
      @NonNull LinearLayout llEtLoginPsw, @NonNull TextView tvTip, @NonNull TextView tvYhLocCity,
      @NonNull TextView tvYhLocProvince, @NonNull TextView tvYhName) {
    this.rootView = rootView;
    this.btnBindYhk = btnBindYhk;
    this.btnYhkSearch = btnYhkSearch;
    this.etYhk = etYhk;
    this.included = included;
    this.llEtLoginPsw = llEtLoginPsw;
    this.tvTip = tvTip;
    this.tvYhLocCity = tvYhLocCity;
    this.tvYhLocProvince = tvYhLocProvince;
    this.tvYhName = tvYhName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindYhkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindYhkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects.
    // Attaching, if asked, is done next with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_yhk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindYhkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup, so the
    // throw reports the first missing view. For example, it names ll_et_login_psw when that view
    // is absent while the four views before it exist.
    missingId: {
      id = R.id.btn_bind_yhk;
      Button btnBindYhk = ViewBindings.findChildViewById(rootView, id);
      if (btnBindYhk == null) {
        break missingId;
      }

      id = R.id.btn_yhk_search;
      TextView btnYhkSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnYhkSearch == null) {
        break missingId;
      }

      id = R.id.et_yhk;
      EditText etYhk = ViewBindings.findChildViewById(rootView, id);
      if (etYhk == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Built right after the included view is found and before the remaining lookups, so the
      // header binding is ready to pass to the constructor.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_et_login_psw;
      LinearLayout llEtLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (llEtLoginPsw == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_yh_loc_city;
      TextView tvYhLocCity = ViewBindings.findChildViewById(rootView, id);
      if (tvYhLocCity == null) {
        break missingId;
      }

      id = R.id.tv_yh_loc_province;
      TextView tvYhLocProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvYhLocProvince == null) {
        break missingId;
      }

      id = R.id.tv_yh_name;
      TextView tvYhName = ViewBindings.findChildViewById(rootView, id);
      if (tvYhName == null) {
        break missingId;
      }

      return new ActivityBindYhkBinding((LinearLayout) rootView, btnBindYhk, btnYhkSearch, etYhk,
          binding_included, llEtLoginPsw, tvTip, tvYhLocCity, tvYhLocProvince, tvYhName);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
