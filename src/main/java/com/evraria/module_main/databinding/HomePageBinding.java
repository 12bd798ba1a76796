/*
 * Wraps an inflated home_page view tree and exposes its add button, empty-state image and text,
 * and list as final fields. inflate turns the layout into views and passes the root to bind. bind
 * finds the four ids in turn and returns a complete wrapper, or throws a NullPointerException
 * naming the first id not found. A caller can toggle noneImage and noneText against ry without
 * null checks, since no instance exists with a view missing.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Typed handles to the views of the home_page layout, one memo list page with its empty state.
 * The root must be a ConstraintLayout.
 */
public final class HomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView noneImage;

  @NonNull
  public final TextView noneText;

  @NonNull
  public final RecyclerView ry;

  /**
   * Private, so only bind creates instances, after every view is found. No field is ever null.
   */
  private HomePageBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView noneImage, @NonNull TextView noneText, @NonNull RecyclerView ry) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.noneImage = noneImage;
    this.noneText = noneText;
    this.ry = ry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor.
    return rootView;
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the root's layout_* attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies LayoutParams. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first id not found breaks out with id still set. Only the earliest missing view is named,
    // in the order addBtn, noneImage, noneText, ry.
    missingId: {
      id = R.id.addBtn;
      // Looks only inside the root's children, never at the root; a root that is not a ViewGroup
      // fails here and is reported as a missing addBtn.
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.noneImage;
      // Any ImageView subclass under this id is accepted; a view of an unrelated class throws
      // ClassCastException at this assignment.
      ImageView noneImage = ViewBindings.findChildViewById(rootView, id);
      if (noneImage == null) {
        break missingId;
      }

      id = R.id.noneText;
      TextView noneText = ViewBindings.findChildViewById(rootView, id);
      if (noneText == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException.
      return new HomePageBinding((ConstraintLayout) rootView, addBtn, noneImage, noneText, ry);
    }
    // Yields a name such as package:id/noneText when addBtn and noneImage are present but noneText
    // is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that handles a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
