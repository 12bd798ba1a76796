/*
 * Holds the root and the single image view of one inflated grid cell. inflate produces the view
 * tree and passes its root to bind, which is the only way to reach the private constructor, so
 * every instance has a non-null image. bind fails fast with a NullPointerException naming the
 * absent id instead of returning a partial binding. Both fields are final for the life of the
 * binding.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for one_ry_item, a saved handbook page in the grid; image is its only required child.
 */
public final class OneRyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  private OneRyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not converted into LayoutParams
   * here.
   */
  @NonNull
  public static OneRyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneRyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a non-null parent only supplies LayoutParams; attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.one_ry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneRyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so it can be reported.
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after the child lookups succeed.
      return new OneRyItemBinding((ConstraintLayout) rootView, image);
    }
    // With a single lookup, the only id that can reach this point is R.id.image, so the message
    // always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
