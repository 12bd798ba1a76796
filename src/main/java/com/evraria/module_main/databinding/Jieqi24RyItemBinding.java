/*
 * Gives one inflated solar-term card typed view fields, so callers need no lookups of their own.
 * Both inflate overloads inflate the layout unattached, add it to the parent only on request, and
 * then hand the root to bind. bind is the only caller of the private constructor. It finds image,
 * name and text in that order, and it either returns a binding with every field set or throws, so
 * no caller ever holds a half-filled one. Beyond the four final view references the class keeps no
 * state.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for jieqi24_ry_item, one fixed-width solar-term card: name is drawn over image and text
 * sits below it.
 */
public final class Jieqi24RyItemBinding implements ViewBinding {
  /**
   * The root the binding was made from; getRoot returns it typed as ConstraintLayout rather than
   * as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text;

  private Jieqi24RyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes are not turned into LayoutParams at
   * inflation.
   */
  @NonNull
  public static Jieqi24RyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Jieqi24RyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a non-null parent only supplies LayoutParams; attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.jieqi24_ry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Jieqi24RyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so it can be reported.
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after the child lookups succeed.
      return new Jieqi24RyItemBinding((ConstraintLayout) rootView, image, name, text);
    }
    // Reached only through a break. The resource name of the last id tried goes into the message,
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
