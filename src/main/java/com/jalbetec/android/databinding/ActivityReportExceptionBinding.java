/*
 * Binds the activity_report_exception layout's eighteen child views and its included view to final
 * fields. inflate inflates the layout and delegates to bind, which checks each id in a fixed order
 * and wraps the included view in a TopBackBinding. bind constructs the binding only when every
 * lookup succeeded; otherwise it throws NullPointerException naming the first missing id. Besides
 * platform widgets, the bound views include the project types MyGridView and
 * ListViewForScrollView, and the assignments in bind enforce their classes.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.ListViewForScrollView;
import com.jalbetec.android.widget.MyGridView;

public final class ActivityReportExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and the local in bind share the widget's class name. Where a simple name could mean
   * either, Java picks the variable, so static members of the widget class need
   * android.widget.CheckBox after that local is declared.
   */
  @NonNull
  public final CheckBox CheckBox;

  /**
   * Declared as TextView despite its prefix. The assignment in bind requires only a TextView, so a
   * Button in the layout would also pass, since Button extends TextView.
   */
  @NonNull
  public final TextView btnLocChoose;

  @NonNull
  public final TextView btnLocReset;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnZhan;

  @NonNull
  public final EditText etQueDetail;

  @NonNull
  public final EditText etQueLoc;

  @NonNull
  public final MyGridView gridView1;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final LinearLayout llBtnReport;

  @NonNull
  public final LinearLayout llLocCus;

  @NonNull
  public final LinearLayout llLocStore;

  @NonNull
  public final LinearLayout llQueLoc;

  @NonNull
  public final LinearLayout llQueLocation;

  @NonNull
  public final LinearLayout llQueReport;

  @NonNull
  public final ListViewForScrollView lv;

  @NonNull
  public final TextView tvImgTip;

  @NonNull
  public final TextView tvQueLoc;

  @NonNull
  public final TextView tvQueTitle;

  /**
   * Private; instances come only from bind. The argument order there must match this parameter
   * list, where several neighbouring parameters share a type and a swap would compile silently.
   */
  private ActivityReportExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox CheckBox, @NonNull TextView btnLocChoose, @NonNull TextView btnLocReset,
      @NonNull Button btnReport, @NonNull Button btnZhan, @NonNull EditText etQueDetail,
      @NonNull EditText etQueLoc, @NonNull MyGridView gridView1, @NonNull TopBackBinding included,
      @NonNull LinearLayout llBtnReport, @NonNull LinearLayout llLocCus,
      @NonNull LinearLayout llLocStore, @NonNull LinearLayout llQueLoc,
      @NonNull LinearLayout llQueLocation, @NonNull LinearLayout llQueReport,
      @NonNull ListViewForScrollView lv, @NonNull TextView tvImgTip, @NonNull TextView tvQueLoc,
      @NonNull TextView tvQueTitle) {
    this.rootView = rootView;
    this.CheckBox = CheckBox;
    this.btnLocChoose = btnLocChoose;
    this.btnLocReset = btnLocReset;
    this.btnReport = btnReport;
    this.btnZhan = btnZhan;
    this.etQueDetail = etQueDetail;
    this.etQueLoc = etQueLoc;
    this.gridView1 = gridView1;
    this.included = included;
    this.llBtnReport = llBtnReport;
    this.llLocCus = llLocCus;
    this.llLocStore = llLocStore;
    this.llQueLoc = llQueLoc;
    this.llQueLocation = llQueLocation;
    this.llQueReport = llQueReport;
    this.lv = lv;
    this.tvImgTip = tvImgTip;
    this.tvQueLoc = tvQueLoc;
    this.tvQueTitle = tvQueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams without attaching it. addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportExceptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: any null lookup breaks past the return to the throw, and id keeps the failing
    // id. Because CheckBox is checked first, a layout missing it is reported as CheckBox whatever
    // else is missing.
    missingId: {
      id = R.id.CheckBox;
      // The generic lookup is cast to the declared type here, so a view with this id of another
      // class throws ClassCastException instead of the missing-view error.
      CheckBox CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (CheckBox == null) {
        break missingId;
      }

      id = R.id.btn_loc_choose;
      TextView btnLocChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnLocChoose == null) {
        break missingId;
      }

      id = R.id.btn_loc_reset;
      TextView btnLocReset = ViewBindings.findChildViewById(rootView, id);
      if (btnLocReset == null) {
        break missingId;
      }

      id = R.id.btn_report;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_zhan;
      Button btnZhan = ViewBindings.findChildViewById(rootView, id);
      if (btnZhan == null) {
        break missingId;
      }

      id = R.id.et_que_detail;
      EditText etQueDetail = ViewBindings.findChildViewById(rootView, id);
      if (etQueDetail == null) {
        break missingId;
      }

      id = R.id.et_que_loc;
      EditText etQueLoc = ViewBindings.findChildViewById(rootView, id);
      if (etQueLoc == null) {
        break missingId;
      }

      id = R.id.gridView1;
      // The assignment casts to MyGridView, so the view with id gridView1 must be that class or a
      // subclass; the same holds for lv and ListViewForScrollView below.
      MyGridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.included;
      // Kept only through the TopBackBinding built from it on the next line.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from TopBackBinding.bind surfaces
      // before later missing ids are checked.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_btn_report;
      LinearLayout llBtnReport = ViewBindings.findChildViewById(rootView, id);
      if (llBtnReport == null) {
        break missingId;
      }

      id = R.id.ll_loc_cus;
      LinearLayout llLocCus = ViewBindings.findChildViewById(rootView, id);
      if (llLocCus == null) {
        break missingId;
      }

      id = R.id.ll_loc_store;
      LinearLayout llLocStore = ViewBindings.findChildViewById(rootView, id);
      if (llLocStore == null) {
        break missingId;
      }

      id = R.id.ll_que_loc;
      LinearLayout llQueLoc = ViewBindings.findChildViewById(rootView, id);
      if (llQueLoc == null) {
        break missingId;
      }

      id = R.id.ll_que_location;
      LinearLayout llQueLocation = ViewBindings.findChildViewById(rootView, id);
      if (llQueLocation == null) {
        break missingId;
      }

      id = R.id.ll_que_report;
      LinearLayout llQueReport = ViewBindings.findChildViewById(rootView, id);
      if (llQueReport == null) {
        break missingId;
      }

      id = R.id.lv;
      ListViewForScrollView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      TextView tvImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTip == null) {
        break missingId;
      }

      id = R.id.tv_que_loc;
      TextView tvQueLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvQueLoc == null) {
        break missingId;
      }

      id = R.id.tv_que_title;
      TextView tvQueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueTitle == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups returned non-null; the cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityReportExceptionBinding((ConstraintLayout) rootView, CheckBox, btnLocChoose,
          btnLocReset, btnReport, btnZhan, etQueDetail, etQueLoc, gridView1, binding_included,
          llBtnReport, llLocCus, llLocStore, llQueLoc, llQueLocation, llQueReport, lv, tvImgTip,
          tvQueLoc, tvQueTitle);
    }
    // Resolves the numeric id to its resource name for the message; a missing report button, for
    // example, yields a name ending in id/btn_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
