/*
 * Holds typed references to the views of the activity_personal_center layout so callers reach them
 * without repeated lookups. Callers get an instance through inflate, which builds the view tree
 * from the layout resource, or through bind on an existing tree. Both paths end in bind, the only
 * caller of the private constructor. bind finds every required child by ID in a fixed order and
 * throws, naming the first absent ID, so an instance exists only if all twenty-one child lookups
 * succeeded. The root must be a ConstraintLayout, and the included header is exposed as its own
 * TopBackBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityPersonalCenterBinding implements ViewBinding {
  /**
   * The top-level view of the tree, kept private and handed out only through getRoot; its type is
   * why bind casts the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching under the root, so this is a nested layout; the root itself stays in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not a plain View: the view found at R.id.included is wrapped by TopBackBinding.bind, and its
   * children are reached through this nested binding.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final ImageView ivPersonAvatar;

  @NonNull
  public final ImageView ivPersonGrade;

  @NonNull
  public final ImageView ivYw;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final LinearLayout llPersonPoints;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvGradeSort;

  @NonNull
  public final TextView tvPcBei;

  @NonNull
  public final TextView tvPcCancel;

  @NonNull
  public final TextView tvPcJk;

  @NonNull
  public final TextView tvPcLoc;

  @NonNull
  public final TextView tvPcSfz;

  @NonNull
  public final TextView tvPcTi;

  @NonNull
  public final TextView tvPcZhuan;

  @NonNull
  public final TextView tvPersonGrade;

  @NonNull
  public final TextView tvPersonPointCount;

  @NonNull
  public final TextView tvPersonPointCurr;

  @NonNull
  public final TextView tvRiderName;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores references and checks nothing itself.
   */
  private ActivityPersonalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TopBackBinding included,
      @NonNull ImageView ivPersonAvatar, @NonNull ImageView ivPersonGrade,
      @NonNull ImageView ivYw, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llPersonInfo, @NonNull LinearLayout llPersonPoints,
      @NonNull TextView textView14, @NonNull TextView tvGradeSort, @NonNull TextView tvPcBei,
      @NonNull TextView tvPcCancel, @NonNull TextView tvPcJk, @NonNull TextView tvPcLoc,
      @NonNull TextView tvPcSfz, @NonNull TextView tvPcTi, @NonNull TextView tvPcZhuan,
      @NonNull TextView tvPersonGrade, @NonNull TextView tvPersonPointCount,
      @NonNull TextView tvPersonPointCurr, @NonNull TextView tvRiderName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.included = included;
    this.ivPersonAvatar = ivPersonAvatar;
    this.ivPersonGrade = ivPersonGrade;
    this.ivYw = ivYw;
    this.linearLayout = linearLayout;
    this.llPersonInfo = llPersonInfo;
    this.llPersonPoints = llPersonPoints;
    this.textView14 = textView14;
    this.tvGradeSort = tvGradeSort;
    this.tvPcBei = tvPcBei;
    this.tvPcCancel = tvPcCancel;
    this.tvPcJk = tvPcJk;
    this.tvPcLoc = tvPcLoc;
    this.tvPcSfz = tvPcSfz;
    this.tvPcTi = tvPcTi;
    this.tvPcZhuan = tvPcZhuan;
    this.tvPersonGrade = tvPersonGrade;
    this.tvPersonPointCount = tvPersonPointCount;
    this.tvPersonPointCurr = tvPersonPointCurr;
    this.tvRiderName = tvRiderName;
  }

  /**
   * Returns the root held since construction, narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no parent layout params and is left detached, so the
   * caller must add it to a hierarchy, for example with setContentView.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would return the parent
    // instead of the layout's root, and bind needs that root; the parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws for a missing view, the inflated root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can name the
    // missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw; the return is reached only when every lookup succeeds.
    missingId: {
      // In this class id is set before each lookup, so at any break it already holds the failing
      // ID.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout_1 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout_1 == null) {
        break missingId;
      }

      id = R.id.included;
      // Fetched as a plain View because it is passed to TopBackBinding.bind rather than stored.
      View included = ViewBindings.findChildViewById(rootView, R.id.included);
      if (included == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups; any exception it throws
      // leaves this method without the missing-ID message.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.iv_person_avatar;
      ImageView ivPersonAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_person_avatar);
      if (ivPersonAvatar == null) {
        break missingId;
      }

      id = R.id.iv_person_grade;
      ImageView ivPersonGrade = ViewBindings.findChildViewById(rootView, R.id.iv_person_grade);
      if (ivPersonGrade == null) {
        break missingId;
      }

      id = R.id.iv_yw;
      ImageView ivYw = ViewBindings.findChildViewById(rootView, R.id.iv_yw);
      if (ivYw == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, R.id.ll_person_info);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.ll_person_points;
      LinearLayout llPersonPoints = ViewBindings.findChildViewById(rootView, R.id.ll_person_points);
      if (llPersonPoints == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, R.id.textView14);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_grade_sort;
      TextView tvGradeSort = ViewBindings.findChildViewById(rootView, R.id.tv_grade_sort);
      if (tvGradeSort == null) {
        break missingId;
      }

      id = R.id.tv_pc_bei;
      TextView tvPcBei = ViewBindings.findChildViewById(rootView, R.id.tv_pc_bei);
      if (tvPcBei == null) {
        break missingId;
      }

      id = R.id.tv_pc_cancel;
      TextView tvPcCancel = ViewBindings.findChildViewById(rootView, R.id.tv_pc_cancel);
      if (tvPcCancel == null) {
        break missingId;
      }

      id = R.id.tv_pc_jk;
      TextView tvPcJk = ViewBindings.findChildViewById(rootView, R.id.tv_pc_jk);
      if (tvPcJk == null) {
        break missingId;
      }

      id = R.id.tv_pc_loc;
      TextView tvPcLoc = ViewBindings.findChildViewById(rootView, R.id.tv_pc_loc);
      if (tvPcLoc == null) {
        break missingId;
      }

      id = R.id.tv_pc_sfz;
      TextView tvPcSfz = ViewBindings.findChildViewById(rootView, R.id.tv_pc_sfz);
      if (tvPcSfz == null) {
        break missingId;
      }

      id = R.id.tv_pc_ti;
      TextView tvPcTi = ViewBindings.findChildViewById(rootView, R.id.tv_pc_ti);
      if (tvPcTi == null) {
        break missingId;
      }

      id = R.id.tv_pc_zhuan;
      TextView tvPcZhuan = ViewBindings.findChildViewById(rootView, R.id.tv_pc_zhuan);
      if (tvPcZhuan == null) {
        break missingId;
      }

      id = R.id.tv_person_grade;
      TextView tvPersonGrade = ViewBindings.findChildViewById(rootView, R.id.tv_person_grade);
      if (tvPersonGrade == null) {
        break missingId;
      }

      id = R.id.tv_person_point_count;
      TextView tvPersonPointCount = ViewBindings.findChildViewById(rootView, R.id.tv_person_point_count);
      if (tvPersonPointCount == null) {
        break missingId;
      }

      id = R.id.tv_person_point_curr;
      TextView tvPersonPointCurr = ViewBindings.findChildViewById(rootView, R.id.tv_person_point_curr);
      if (tvPersonPointCurr == null) {
        break missingId;
      }

      id = R.id.tv_rider_name;
      TextView tvRiderName = ViewBindings.findChildViewById(rootView, R.id.tv_rider_name);
      if (tvRiderName == null) {
        break missingId;
      }

      // The cast comes only after all children are found, so a root of another type fails here
      // with ClassCastException rather than a missing-ID error.
      return new ActivityPersonalCenterBinding((ConstraintLayout) rootView, constraintLayout_1,
          binding_included, ivPersonAvatar, ivPersonGrade, ivYw, linearLayout, llPersonInfo,
          llPersonPoints, textView14, tvGradeSort, tvPcBei, tvPcCancel, tvPcJk, tvPcLoc, tvPcSfz,
          tvPcTi, tvPcZhuan, tvPersonGrade, tvPersonPointCount, tvPersonPointCurr, tvRiderName);
    }
    // Turns the numeric ID into its full resource name. Example: if every lookup through tv_pc_loc
    // succeeds and tv_pc_sfz is absent, id holds R.id.tv_pc_sfz and the name ends in id/tv_pc_sfz.
    // Later views are never checked, so only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a mismatch between this class and
    // the layout shows up at bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
