/*
 * Holds typed references to the views of the fragment_my layout, whose root is a ScrollView, so
 * callers can reach thirty named children without their own lookups. The inflate methods build the
 * view tree and hand it to bind. bind resolves every child by resource ID in a fixed order and
 * only then calls the private constructor, so a FragmentMyBinding exists only when every one of
 * those views was found. All fields are final and set once in the constructor.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the inflated layout. It is private, so callers reach it only
   * through getRoot, which returns the same object bind received.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under the ID iv_shezhi. Like every public field below, it is non-null once construction
   * succeeds, because bind never builds the object while any lookup returns null.
   */
  @NonNull
  public final ImageView ivShezhi;

  @NonNull
  public final LinearLayout llEvents;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llOrderCount;

  @NonNull
  public final LinearLayout llOrderCountWallet;

  @NonNull
  public final LinearLayout llOrderCountZs;

  @NonNull
  public final LinearLayout llRiderDetail;

  /**
   * Declared as a RelativeLayout, not a LinearLayout, so code that assigns or casts it must use
   * RelativeLayout or a supertype. bind finds it under the ID ll_rider_info_and_setting.
   */
  @NonNull
  public final RelativeLayout llRiderInfoAndSetting;

  @NonNull
  public final LinearLayout llRiderShop;

  @NonNull
  public final LinearLayout llRiderSim;

  @NonNull
  public final LinearLayout llRiderTags;

  @NonNull
  public final LinearLayout llRiderTeam;

  @NonNull
  public final LinearLayout llRiderType;

  @NonNull
  public final LinearLayout llRiderTypeSelect;

  @NonNull
  public final LinearLayout llRiderWalletZs;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llViolationAppeals;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * Bound to the resource ID tv_bar_, which carries a trailing underscore that the field name
   * drops. Renaming that ID in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvBarBottom;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvMyRiderName;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountZs;

  @NonNull
  public final TextView tvRiderSim;

  @NonNull
  public final TextView tvRiderStore;

  @NonNull
  public final TextView tvRiderType;

  @NonNull
  public final TextView tvRiderTypeZb;

  @NonNull
  public final TextView tvRiderTypeZs;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so the order here must match the argument list in bind exactly;
   * a swap would still compile but would bind the wrong view.
   */
  private FragmentMyBinding(@NonNull ScrollView rootView, @NonNull ImageView ivShezhi,
      @NonNull LinearLayout llEvents, @NonNull LinearLayout llInsurance,
      @NonNull LinearLayout llInvite, @NonNull LinearLayout llOrderCount,
      @NonNull LinearLayout llOrderCountWallet, @NonNull LinearLayout llOrderCountZs,
      @NonNull LinearLayout llRiderDetail, @NonNull RelativeLayout llRiderInfoAndSetting,
      @NonNull LinearLayout llRiderShop, @NonNull LinearLayout llRiderSim,
      @NonNull LinearLayout llRiderTags, @NonNull LinearLayout llRiderTeam,
      @NonNull LinearLayout llRiderType, @NonNull LinearLayout llRiderTypeSelect,
      @NonNull LinearLayout llRiderWalletZs, @NonNull LinearLayout llSchedule,
      @NonNull LinearLayout llViolationAppeals, @NonNull LinearLayout llWallet,
      @NonNull TextView tvBar, @NonNull TextView tvBarBottom, @NonNull TextView tvMoneyCount,
      @NonNull TextView tvMyRiderName, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderCountZs, @NonNull TextView tvRiderSim,
      @NonNull TextView tvRiderStore, @NonNull TextView tvRiderType,
      @NonNull TextView tvRiderTypeZb, @NonNull TextView tvRiderTypeZs) {
    this.rootView = rootView;
    this.ivShezhi = ivShezhi;
    this.llEvents = llEvents;
    this.llInsurance = llInsurance;
    this.llInvite = llInvite;
    this.llOrderCount = llOrderCount;
    this.llOrderCountWallet = llOrderCountWallet;
    this.llOrderCountZs = llOrderCountZs;
    this.llRiderDetail = llRiderDetail;
    this.llRiderInfoAndSetting = llRiderInfoAndSetting;
    this.llRiderShop = llRiderShop;
    this.llRiderSim = llRiderSim;
    this.llRiderTags = llRiderTags;
    this.llRiderTeam = llRiderTeam;
    this.llRiderType = llRiderType;
    this.llRiderTypeSelect = llRiderTypeSelect;
    this.llRiderWalletZs = llRiderWalletZs;
    this.llSchedule = llSchedule;
    this.llViolationAppeals = llViolationAppeals;
    this.llWallet = llWallet;
    this.tvBar = tvBar;
    this.tvBarBottom = tvBarBottom;
    this.tvMoneyCount = tvMoneyCount;
    this.tvMyRiderName = tvMyRiderName;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountZs = tvOrderCountZs;
    this.tvRiderSim = tvRiderSim;
    this.tvRiderStore = tvRiderStore;
    this.tvRiderType = tvRiderType;
    this.tvRiderTypeZb = tvRiderTypeZb;
    this.tvRiderTypeZs = tvRiderTypeZs;
  }

  /**
   * Returns the ScrollView that bind was given, narrowing the ViewBinding return type so callers
   * get ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The caller must put the
   * returned root into a hierarchy itself, for example by returning it from a fragment's
   * onCreateView.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * instead of the parent. When attachToParent is true, the root is then added with addView, which
   * needs a non-null parent; a null parent throws a NullPointerException there. Passing a parent
   * with false still lets the inflater use that parent for layout parameters without attaching.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child by ID in field order and stops at the first one that is missing.
   * The binding is built only when all thirty were found. rootView must be the layout's root
   * ScrollView; any other root type fails the cast at construction with a ClassCastException, even
   * when every child is present.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any lookup jump straight to the error path below. id is assigned
    // before each lookup so that, after a break, it still names the view that was not found.
    missingId: {
      id = R.id.iv_shezhi;
      // findChildViewById looks among the descendants of rootView and returns null when none has
      // this ID. A view of another class under this ID would instead fail the implied cast to
      // ImageView.
      ImageView ivShezhi = ViewBindings.findChildViewById(rootView, id);
      if (ivShezhi == null) {
        break missingId;
      }

      id = R.id.ll_events;
      LinearLayout llEvents = ViewBindings.findChildViewById(rootView, id);
      if (llEvents == null) {
        break missingId;
      }

      id = R.id.ll_insurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_order_count;
      LinearLayout llOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCount == null) {
        break missingId;
      }

      id = R.id.ll_order_count_wallet;
      LinearLayout llOrderCountWallet = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCountWallet == null) {
        break missingId;
      }

      id = R.id.ll_order_count_zs;
      LinearLayout llOrderCountZs = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCountZs == null) {
        break missingId;
      }

      id = R.id.ll_rider_detail;
      LinearLayout llRiderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRiderDetail == null) {
        break missingId;
      }

      id = R.id.ll_rider_info_and_setting;
      // Example of the stop-at-first-miss order: if the layout lacked both
      // ll_rider_info_and_setting and tv_money_count, id would hold R.id.ll_rider_info_and_setting
      // when the break happens. Only that name would then appear in the error message.
      RelativeLayout llRiderInfoAndSetting = ViewBindings.findChildViewById(rootView, id);
      if (llRiderInfoAndSetting == null) {
        break missingId;
      }

      id = R.id.ll_rider_shop;
      LinearLayout llRiderShop = ViewBindings.findChildViewById(rootView, id);
      if (llRiderShop == null) {
        break missingId;
      }

      id = R.id.ll_rider_sim;
      LinearLayout llRiderSim = ViewBindings.findChildViewById(rootView, id);
      if (llRiderSim == null) {
        break missingId;
      }

      id = R.id.ll_rider_tags;
      LinearLayout llRiderTags = ViewBindings.findChildViewById(rootView, id);
      if (llRiderTags == null) {
        break missingId;
      }

      id = R.id.ll_rider_team;
      LinearLayout llRiderTeam = ViewBindings.findChildViewById(rootView, id);
      if (llRiderTeam == null) {
        break missingId;
      }

      id = R.id.ll_rider_type;
      LinearLayout llRiderType = ViewBindings.findChildViewById(rootView, id);
      if (llRiderType == null) {
        break missingId;
      }

      id = R.id.ll_rider_type_select;
      LinearLayout llRiderTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llRiderTypeSelect == null) {
        break missingId;
      }

      id = R.id.ll_rider_wallet_zs;
      LinearLayout llRiderWalletZs = ViewBindings.findChildViewById(rootView, id);
      if (llRiderWalletZs == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.ll_violation_appeals;
      LinearLayout llViolationAppeals = ViewBindings.findChildViewById(rootView, id);
      if (llViolationAppeals == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.tv_bar_;
      TextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_bar_bottom;
      TextView tvBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBarBottom == null) {
        break missingId;
      }

      id = R.id.tv_money_count;
      TextView tvMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCount == null) {
        break missingId;
      }

      id = R.id.tv_my_rider_name;
      TextView tvMyRiderName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRiderName == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count_zs;
      TextView tvOrderCountZs = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountZs == null) {
        break missingId;
      }

      id = R.id.tv_rider_sim;
      TextView tvRiderSim = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderSim == null) {
        break missingId;
      }

      id = R.id.tv_rider_store;
      TextView tvRiderStore = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderStore == null) {
        break missingId;
      }

      id = R.id.tv_rider_type;
      TextView tvRiderType = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderType == null) {
        break missingId;
      }

      id = R.id.tv_rider_type_zb;
      TextView tvRiderTypeZb = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderTypeZb == null) {
        break missingId;
      }

      id = R.id.tv_rider_type_zs;
      TextView tvRiderTypeZs = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderTypeZs == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast matches the type of the
      // rootView field and getRoot.
      return new FragmentMyBinding((ScrollView) rootView, ivShezhi, llEvents, llInsurance, llInvite,
          llOrderCount, llOrderCountWallet, llOrderCountZs, llRiderDetail, llRiderInfoAndSetting,
          llRiderShop, llRiderSim, llRiderTags, llRiderTeam, llRiderType, llRiderTypeSelect,
          llRiderWalletZs, llSchedule, llViolationAppeals, llWallet, tvBar, tvBarBottom,
          tvMoneyCount, tvMyRiderName, tvOrderCount, tvOrderCountZs, tvRiderSim, tvRiderStore,
          tvRiderType, tvRiderTypeZb, tvRiderTypeZs);
    }
    // Runs only after a break. It turns the numeric id of the first missing view into its full
    // resource name of the form package:id/entry, ending in id/ll_events when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and inflate never return null: callers either get a fully populated binding or an
    // exception that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
