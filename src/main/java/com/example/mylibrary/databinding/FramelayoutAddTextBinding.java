/*
 * Wraps the framelayout_add_text layout, whose root is a DraggableTextView holding a delete icon,
 * bottom and right size-change icons, an EditText and a border FrameLayout. inflate builds the
 * layout and optionally attaches it; bind resolves each child by ID in a fixed order and casts the
 * root itself partway through. When every child is found the binding is built with the root stored
 * twice; the first missing child instead ends in a NullPointerException naming its ID.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mylibrary.R;
import com.example.mylibrary.view.DraggableTextView;

public final class FramelayoutAddTextBinding implements ViewBinding {
  @NonNull
  private final DraggableTextView rootView;

  @NonNull
  public final ImageView etDelete;

  @NonNull
  public final ImageView etSizeChangeBottom;

  @NonNull
  public final ImageView etSizeChangeRight;

  @NonNull
  public final EditText etText;

  /**
   * The same object as rootView, since the root view is bound directly rather than looked up among
   * its children.
   */
  @NonNull
  public final DraggableTextView framelayoutText;

  @NonNull
  public final FrameLayout textBorder;

  private FramelayoutAddTextBinding(@NonNull DraggableTextView rootView, @NonNull ImageView etDelete,
      @NonNull ImageView etSizeChangeBottom, @NonNull ImageView etSizeChangeRight,
      @NonNull EditText etText, @NonNull DraggableTextView framelayoutText,
      @NonNull FrameLayout textBorder) {
    this.rootView = rootView;
    this.etDelete = etDelete;
    this.etSizeChangeBottom = etSizeChangeBottom;
    this.etSizeChangeRight = etSizeChangeRight;
    this.etText = etText;
    this.framelayoutText = framelayoutText;
    this.textBorder = textBorder;
  }

  @Override
  @NonNull
  public DraggableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelayoutAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelayoutAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.framelayout_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelayoutAddTextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // The order of steps decides which error a broken layout produces, because the root cast sits
    // between the lookups.
    missingId: {
      id = R.id.et_delete;
      ImageView etDelete = ViewBindings.findChildViewById(rootView, id);
      if (etDelete == null) {
        break missingId;
      }

      id = R.id.et_size_change_bottom;
      ImageView etSizeChangeBottom = ViewBindings.findChildViewById(rootView, id);
      if (etSizeChangeBottom == null) {
        break missingId;
      }

      id = R.id.et_size_change_right;
      ImageView etSizeChangeRight = ViewBindings.findChildViewById(rootView, id);
      if (etSizeChangeRight == null) {
        break missingId;
      }

      // If et_text is missing, the break happens here, before the root is ever cast, so a wrong
      // root type goes unnoticed in that case.
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // Runs only after the first four lookups succeed; a root that is not a DraggableTextView
      // then throws ClassCastException rather than a missing-view report.
      DraggableTextView framelayoutText = (DraggableTextView) rootView;

      // The last lookup, so when it fails id holds R.id.text_border and the message names that
      // resource.
      id = R.id.text_border;
      FrameLayout textBorder = ViewBindings.findChildViewById(rootView, id);
      if (textBorder == null) {
        break missingId;
      }

      // The root appears twice, as rootView and framelayoutText, so getRoot() and framelayoutText
      // are the same view.
      return new FramelayoutAddTextBinding((DraggableTextView) rootView, etDelete, etSizeChangeBottom,
          etSizeChangeRight, etText, framelayoutText, textBorder);
    }
    // Turns the numeric ID into its package:id/name resource name so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
