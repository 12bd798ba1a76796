/*
 * Wraps the framelayout_add_image layout, whose root is itself a DraggableImageView holding a
 * delete icon, a size-change icon and a ShapeableImageView. inflate builds the layout and
 * optionally attaches it, then bind casts the root and looks up the three children in order. If
 * all are found the binding is built; otherwise the first missing ID is reported in a
 * NullPointerException.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mylibrary.R;
import com.example.mylibrary.view.DraggableImageView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FramelayoutAddImageBinding implements ViewBinding {
  @NonNull
  private final DraggableImageView rootView;

  /**
   * Holds the same object as rootView, because the layout's top view carries this ID and is bound
   * directly instead of being searched for.
   */
  @NonNull
  public final DraggableImageView framelayoutImage;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageSizeChange;

  @NonNull
  public final ShapeableImageView imageView;

  private FramelayoutAddImageBinding(@NonNull DraggableImageView rootView,
      @NonNull DraggableImageView framelayoutImage, @NonNull ImageView imageDelete,
      @NonNull ImageView imageSizeChange, @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.framelayoutImage = framelayoutImage;
    this.imageDelete = imageDelete;
    this.imageSizeChange = imageSizeChange;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public DraggableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelayoutAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelayoutAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.framelayout_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelayoutAddImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup and id is not yet set, so a root of another class
      // throws ClassCastException here instead of reaching the missing-ID report.
      DraggableImageView framelayoutImage = (DraggableImageView) rootView;

      // The three children are looked up in order, and the first null one leaves the block with
      // its ID still in id, for example R.id.image_size_change when only the delete icon is found.
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_size_change;
      ImageView imageSizeChange = ViewBindings.findChildViewById(rootView, id);
      if (imageSizeChange == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as framelayoutImage, so getRoot() and
      // framelayoutImage return the same view.
      return new FramelayoutAddImageBinding((DraggableImageView) rootView, framelayoutImage,
          imageDelete, imageSizeChange, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
