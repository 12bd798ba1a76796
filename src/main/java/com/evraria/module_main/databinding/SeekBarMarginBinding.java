/*
 * Gives typed access to the spacing panel's seek bar and label over a LinearLayout root. inflate
 * builds the tree unattached and calls bind, and bind can also take the root of an included copy.
 * bind looks up seek_bar_margin_top and then seek_bar_text, and it constructs the binding only
 * once both are found. Any miss raises a NullPointerException carrying the missing id's resource
 * name, so no instance has a null field. The label id is shared with the text-size panel, so each
 * binding must be given its own panel's root for the lookup to land on the right label.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Binding for seek_bar_margin, the included spacing panel. bind takes the include's root and looks
 * both views up inside it.
 */
public final class SeekBarMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarMarginTop;

  @NonNull
  public final TextView seekBarText;

  private SeekBarMarginBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarMarginTop,
      @NonNull TextView seekBarText) {
    this.rootView = rootView;
    this.seekBarMarginTop = seekBarMarginTop;
    this.seekBarText = seekBarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching, so the root's layout_ attributes are ignored at inflation.
   */
  @NonNull
  public static SeekBarMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a non-null parent only supplies LayoutParams; attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.seek_bar_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarMarginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so it can be reported.
    int id;
    missingId: {
      id = R.id.seek_bar_margin_top;
      SeekBar seekBarMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMarginTop == null) {
        break missingId;
      }

      id = R.id.seek_bar_text;
      TextView seekBarText = ViewBindings.findChildViewById(rootView, id);
      if (seekBarText == null) {
        break missingId;
      }

      // rootView is the root of the included layout (it carries the <include> tag's id), so it must
      // be a LinearLayout; children were looked up inside it.
      return new SeekBarMarginBinding((LinearLayout) rootView, seekBarMarginTop, seekBarText);
    }
    // A panel missing both children reports only seek_bar_margin_top, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
