/*
 * Binds the fragment_events layout, a ScrollView that includes four copies of the event_old_item
 * layout. bind finds each included root by id and wraps it with EventOldItemBinding.bind, so each
 * public field exposes that copy's own children. The inflate overloads inflate the layout and
 * delegate to bind. Failures are reported as for any missing view.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EventOldItemBinding chong;

  @NonNull
  public final EventOldItemBinding li;

  @NonNull
  public final EventOldItemBinding ly;

  @NonNull
  public final EventOldItemBinding pao;

  private FragmentEventsBinding(@NonNull ScrollView rootView, @NonNull EventOldItemBinding chong,
      @NonNull EventOldItemBinding li, @NonNull EventOldItemBinding ly,
      @NonNull EventOldItemBinding pao) {
    this.rootView = rootView;
    this.chong = chong;
    this.li = li;
    this.ly = ly;
    this.pao = pao;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chong;
      // Only the included root is needed here, so it is looked up as a plain View and typed by the
      // nested binding.
      View chong = ViewBindings.findChildViewById(rootView, id);
      if (chong == null) {
        break missingId;
      }
      // The nested bind runs before the next id is searched, so a missing child inside this copy
      // throws first and its message names that child's id, not chong or a later include.
      EventOldItemBinding binding_chong = EventOldItemBinding.bind(chong);

      id = R.id.li;
      View li = ViewBindings.findChildViewById(rootView, id);
      if (li == null) {
        break missingId;
      }
      EventOldItemBinding binding_li = EventOldItemBinding.bind(li);

      id = R.id.ly;
      View ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }
      EventOldItemBinding binding_ly = EventOldItemBinding.bind(ly);

      id = R.id.pao;
      View pao = ViewBindings.findChildViewById(rootView, id);
      if (pao == null) {
        break missingId;
      }
      EventOldItemBinding binding_pao = EventOldItemBinding.bind(pao);

      // The four included copies are stored in layout order, and the root must be a ScrollView or
      // the cast throws ClassCastException.
      return new FragmentEventsBinding((ScrollView) rootView, binding_chong, binding_li, binding_ly,
          binding_pao);
    }
    // Runs only after a break, with id still holding the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
