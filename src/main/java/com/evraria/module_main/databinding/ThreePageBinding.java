/*
 * Wraps a page whose FrameLayout root holds one RecyclerView. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind finds ry
 * beneath the root, casts the root and builds the binding. A missing ry ends in a
 * NullPointerException naming its id, so any binding that exists always has a usable list. The
 * fields are final, so one binding serves one inflated page.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Typed handles to the views of the three_page layout, a single list page. The root must be a
 * FrameLayout.
 */
public final class ThreePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView ry;

  /**
   * Private, so only bind creates instances, after every view is found. No field is ever null.
   */
  private ThreePageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView ry) {
    this.rootView = rootView;
    this.ry = ry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent, so the FrameLayout's layout_ attributes are not turned into LayoutParams when it
   * is inflated.
   */
  @NonNull
  public static ThreePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies LayoutParams. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.three_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ry is not found, the block is left with id still set.
    missingId: {
      id = R.id.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a FrameLayout throws ClassCastException.
      return new ThreePageBinding((FrameLayout) rootView, ry);
    }
    // Only R.id.ry can be reported here, because it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
