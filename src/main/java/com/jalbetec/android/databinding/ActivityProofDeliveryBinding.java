/*
 * Holds typed references to the views of the activity_proof_delivery layout, whose root must be a
 * LinearLayout. inflate builds the tree from the layout resource and hands it to bind. bind looks
 * up each required child by ID in a fixed order and wraps the included header in a TopBackBinding.
 * It throws with the resource name of the first child it cannot find, so an instance is created
 * only after every lookup succeeds.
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
import com.jalbetec.android.widget.MyGridView;

public final class ActivityProofDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final EditText etQueDetail;

  /**
   * Typed as MyGridView, so the view at R.id.gridView1 must be of that class; any other class
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MyGridView gridView1;

  /**
   * A nested binding over the included view rather than a raw View.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivGoodsDel;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final ImageView ivLocalDel;

  @NonNull
  public final TextView tvGoodsTip;

  @NonNull
  public final TextView tvLocalTip;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private ActivityProofDeliveryBinding(@NonNull LinearLayout rootView, @NonNull Button btnReport,
      @NonNull EditText etQueDetail, @NonNull MyGridView gridView1,
      @NonNull TopBackBinding included, @NonNull ImageView ivGoods, @NonNull ImageView ivGoodsDel,
      @NonNull ImageView ivLocal, @NonNull ImageView ivLocalDel, @NonNull TextView tvGoodsTip,
      @NonNull TextView tvLocalTip) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.etQueDetail = etQueDetail;
    this.gridView1 = gridView1;
    this.included = included;
    this.ivGoods = ivGoods;
    this.ivGoodsDel = ivGoodsDel;
    this.ivLocal = ivLocal;
    this.ivLocalDel = ivLocalDel;
    this.tvGoodsTip = tvGoodsTip;
    this.tvLocalTip = tvLocalTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProofDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at parent.addView, so attaching requires a
   * parent.
   */
  @NonNull
  public static ActivityProofDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_proof_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProofDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and breaks to the shared throw after the block, so error reporting
    // happens in one place.
    missingId: {
      Button btnReport = ViewBindings.findChildViewById(rootView, R.id.btn_report);
      if (btnReport == null) {
        // Here id is assigned only on failure, which is enough: the code after the block is
        // reached only through a break, so id is always set there.
        id = R.id.btn_report;
        break missingId;
      }

      EditText etQueDetail = ViewBindings.findChildViewById(rootView, R.id.et_que_detail);
      if (etQueDetail == null) {
        id = R.id.et_que_detail;
        break missingId;
      }

      MyGridView gridView1 = ViewBindings.findChildViewById(rootView, R.id.gridView1);
      if (gridView1 == null) {
        id = R.id.gridView1;
        break missingId;
      }

      View included = ViewBindings.findChildViewById(rootView, R.id.included);
      if (included == null) {
        id = R.id.included;
        break missingId;
      }
      // Built before the later lookups; an exception from TopBackBinding.bind passes out of this
      // method unchanged.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      ImageView ivGoods = ViewBindings.findChildViewById(rootView, R.id.iv_goods);
      if (ivGoods == null) {
        id = R.id.iv_goods;
        break missingId;
      }

      ImageView ivGoodsDel = ViewBindings.findChildViewById(rootView, R.id.iv_goods_del);
      if (ivGoodsDel == null) {
        id = R.id.iv_goods_del;
        break missingId;
      }

      ImageView ivLocal = ViewBindings.findChildViewById(rootView, R.id.iv_local);
      if (ivLocal == null) {
        id = R.id.iv_local;
        break missingId;
      }

      ImageView ivLocalDel = ViewBindings.findChildViewById(rootView, R.id.iv_local_del);
      if (ivLocalDel == null) {
        id = R.id.iv_local_del;
        break missingId;
      }

      TextView tvGoodsTip = ViewBindings.findChildViewById(rootView, R.id.tv_goods_tip);
      if (tvGoodsTip == null) {
        id = R.id.tv_goods_tip;
        break missingId;
      }

      TextView tvLocalTip = ViewBindings.findChildViewById(rootView, R.id.tv_local_tip);
      if (tvLocalTip == null) {
        id = R.id.tv_local_tip;
        break missingId;
      }

      // The root is cast only after all lookups, so a root of another type gives
      // ClassCastException here.
      return new ActivityProofDeliveryBinding((LinearLayout) rootView, btnReport, etQueDetail,
          gridView1, binding_included, ivGoods, ivGoodsDel, ivLocal, ivLocalDel, tvGoodsTip,
          tvLocalTip);
    }
    // Example: if btn_report is found but et_que_detail is absent, id is R.id.et_que_detail and
    // the message ends with its resource name; the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
