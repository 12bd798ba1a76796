/*
 * Wraps an inflated fragment_main_two view tree and exposes its calendar, list, title bar, two
 * text views and flAd as final fields. inflate turns the layout into views and hands the root to
 * bind. bind checks all six ids in order and either returns a wrapper holding every view or throws
 * a NullPointerException naming the first id it could not find. Because the constructor is
 * private, each instance holds a fully found set of views.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

/**
 * Typed handles to the views of the fragment_main_two layout, the calendar screen used by
 * Main3Fragment. The root must be a LinearLayout.
 */
public final class FragmentMainTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so only bind creates instances, after every view is found. No field is ever null.
   */
  private FragmentMainTwoBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull FrameLayout flAd, @NonNull RecyclerView ry, @NonNull TitleBar titleBar,
      @NonNull TextView tvMonth, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flAd = flAd;
    this.ry = ry;
    this.titleBar = titleBar;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, the view a fragment hands back from
    // onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the root's layout_* attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies LayoutParams. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first id not found breaks out with id still set. Only the earliest missing view is named,
    // in the order calendarView, flAd, ry, titleBar, tvMonth, tvYear.
    missingId: {
      id = R.id.calendarView;
      // Looks only inside the root's children, never at the root; a root that is not a ViewGroup
      // fails here and is reported as a missing calendarView.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.flAd;
      // R.id.flAd is the same id constant used by FragmentMain1Binding and FragmentMain2Binding,
      // but each lookup is scoped to its own root.
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      // tvMonth and tvYear are both TextViews, so swapping their ids in the layout passes here
      // unnoticed; a view of another class throws ClassCastException at this assignment.
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException.
      return new FragmentMainTwoBinding((LinearLayout) rootView, calendarView, flAd, ry, titleBar,
          tvMonth, tvYear);
    }
    // Yields a name such as package:id/tvYear when every earlier view is present but tvYear is
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that handles a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
