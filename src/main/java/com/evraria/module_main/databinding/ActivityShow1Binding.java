/*
 * Wraps the activity_show_1 layout, a ConstraintLayout root holding two buttons, a
 * ShapeableImageView and a TitleBar, each found by id and kept in a public final field. Either
 * inflate overload inflates the layout and passes the root to bind, which is the only route to the
 * private constructor. bind returns an object whose four references are all non-null, or throws
 * naming the first absent id.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

public final class ActivityShow1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button download;

  @NonNull
  public final ShapeableImageView imageShow;

  @NonNull
  public final TitleBar titleBar;

  private ActivityShow1Binding(@NonNull ConstraintLayout rootView, @NonNull Button delete,
      @NonNull Button download, @NonNull ShapeableImageView imageShow,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.delete = delete;
    this.download = download;
    this.imageShow = imageShow;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root and bind sees it. The parent
    // only supplies layout params, and attaching happens next, by hand.
    View root = inflater.inflate(R.layout.activity_show_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShow1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go delete, download, image_show, titleBar, so if both delete and titleBar are
    // missing, the error names delete.
    missingId: {
      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image_show;
      ShapeableImageView imageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityShow1Binding((ConstraintLayout) rootView, delete, download, imageShow,
          titleBar);
    }
    // For a missing image_show, the name ends in :id/image_show and is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
