/*
 * Wraps an inflated color_wheel_layout panel and keeps its LinearLayout root and the
 * ColorPickerView inside it. inflate turns the layout into views and hands the root to bind. bind
 * looks up the picker and either builds the wrapper or throws naming the missing id, and the
 * private constructor leaves no other way in.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;
import com.skydoves.colorpickerview.ColorPickerView;

/**
 * Binding for color_wheel_layout, an included panel. bind takes the root of the include (the view
 * with the <include> tag's id), not the activity root.
 */
public final class ColorWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always set by bind, so callers can use it without a null check.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  private ColorWheelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView colorPickerView) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the panel root's layout_* attributes are not turned into LayoutParams, so
    // its container applies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a non-null parent only supplies LayoutParams; attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.color_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorWheelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so it can be reported.
    int id;
    missingId: {
      id = R.id.color_picker_view;
      // Searches only the root's descendants; a view of another class under this id throws
      // ClassCastException at this assignment.
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      // rootView is the root of the included layout (it carries the <include> tag's id), so it must
      // be a LinearLayout; children were looked up inside it.
      return new ColorWheelLayoutBinding((LinearLayout) rootView, colorPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with a resource name such as package:id/color_picker_view in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
