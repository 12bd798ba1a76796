/*
 * Wraps an inflated fragment_main2 view tree and exposes flAd and ry as final fields beside the
 * root. inflate builds the views and passes the root to bind. bind finds both ids or throws a
 * NullPointerException naming the first one missing, so every instance is complete.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Typed handles to the views of the fragment_main2 layout, the image grid. The root must be a
 * LinearLayout.
 */
public final class FragmentMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView ry;

  /**
   * Private, so only bind creates instances, after every view is found. No field is ever null.
   */
  private FragmentMain2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull RecyclerView ry) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ry = ry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the root's layout_* attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies LayoutParams. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first id not found breaks out with id still set. Only the earliest missing view is named,
    // in the order flAd, ry.
    missingId: {
      id = R.id.flAd;
      // Looks only inside the root's children, never at the root; a root that is not a ViewGroup
      // fails here and is reported as a missing flAd.
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ry;
      // A view under this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of giving the missing-view message.
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException.
      return new FragmentMain2Binding((LinearLayout) rootView, flAd, ry);
    }
    // Yields a name such as package:id/ry when flAd is present but ry is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
