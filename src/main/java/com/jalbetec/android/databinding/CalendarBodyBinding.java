/*
 * Binds the calendar_body layout and exposes a RecyclerView, a GridView, a LinearLayout and a
 * TextView through final fields. inflate builds the view tree from the layout and hands it to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up the four
 * IDs in order and throws a NullPointerException naming the first one it cannot find. A returned
 * instance therefore has every field non-null.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class CalendarBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarBodyContent;

  @NonNull
  public final GridView calendarBodyWeek;

  @NonNull
  public final LinearLayout llAllTime;

  @NonNull
  public final TextView tvAllTime;

  /**
   * Only stores references; no lookup or view change happens here.
   */
  private CalendarBodyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calendarBodyContent, @NonNull GridView calendarBodyWeek,
      @NonNull LinearLayout llAllTime, @NonNull TextView tvAllTime) {
    this.rootView = rootView;
    this.calendarBodyContent = calendarBodyContent;
    this.calendarBodyWeek = calendarBodyWeek;
    this.llAllTime = llAllTime;
    this.tvAllTime = tvAllTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and it is attached by hand below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.calendar_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBodyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups run in this order: calendar_body_content, calendar_body_week, ll_all_time,
      // tv_all_time; the first null ends the block with id set to that ID.
      id = R.id.calendar_body_content;
      RecyclerView calendarBodyContent = ViewBindings.findChildViewById(rootView, id);
      if (calendarBodyContent == null) {
        break missingId;
      }

      id = R.id.calendar_body_week;
      GridView calendarBodyWeek = ViewBindings.findChildViewById(rootView, id);
      if (calendarBodyWeek == null) {
        break missingId;
      }

      id = R.id.ll_all_time;
      LinearLayout llAllTime = ViewBindings.findChildViewById(rootView, id);
      if (llAllTime == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all four views are found.
      return new CalendarBodyBinding((LinearLayout) rootView, calendarBodyContent, calendarBodyWeek,
          llAllTime, tvAllTime);
    }
    // Example: if tv_all_time is missing, the three earlier lookups pass, id holds
    // R.id.tv_all_time, and the message ends with its resource name, id/tv_all_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
