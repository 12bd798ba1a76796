/*
 * Wraps an inflated home_page_ry_item card and exposes its six child views as final fields beside
 * the ConstraintLayout root. inflate turns the layout into views and hands the root to bind. bind
 * looks the ids up in the order click, content, content_marin, text_bg, title, title_marin, and
 * either returns a complete wrapper or throws a NullPointerException naming the first one missing.
 * A row adapter can set title and content text directly on the fields without lookups.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for home_page_ry_item, a memo card: textBg is drawn behind the vertical LinearLayout
 * click, whose spacer views titleMarin and contentMarin take LinearLayout.LayoutParams.
 */
public final class HomePageRyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout click;

  @NonNull
  public final TextView content;

  /**
   * Typed as a plain View, so any view class under content_marin is accepted; the same holds for
   * titleMarin.
   */
  @NonNull
  public final View contentMarin;

  @NonNull
  public final ShapeableImageView textBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleMarin;

  private HomePageRyItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout click,
      @NonNull TextView content, @NonNull View contentMarin, @NonNull ShapeableImageView textBg,
      @NonNull TextView title, @NonNull View titleMarin) {
    this.rootView = rootView;
    this.click = click;
    this.content = content;
    this.contentMarin = contentMarin;
    this.textBg = textBg;
    this.title = title;
    this.titleMarin = titleMarin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageRyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the card root's layout_* attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageRyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a non-null parent only supplies LayoutParams; attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.home_page_ry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageRyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so it can be reported.
    int id;
    missingId: {
      id = R.id.click;
      // Looks only inside the root's children, never at the root; a root that is not a ViewGroup
      // fails here and is reported as a missing click.
      LinearLayout click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The field contentMarin comes from the layout id content_marin; every lookup uses the
      // layout's ids exactly as written.
      id = R.id.content_marin;
      View contentMarin = ViewBindings.findChildViewById(rootView, id);
      if (contentMarin == null) {
        break missingId;
      }

      id = R.id.text_bg;
      // A view under text_bg that is not a ShapeableImageView throws ClassCastException at this
      // assignment instead of giving the missing-view message.
      ShapeableImageView textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_marin;
      View titleMarin = ViewBindings.findChildViewById(rootView, id);
      if (titleMarin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after the child lookups succeed.
      return new HomePageRyItemBinding((ConstraintLayout) rootView, click, content, contentMarin,
          textBg, title, titleMarin);
    }
    // Yields a name such as package:id/title_marin when every earlier view is present but
    // title_marin is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that handles a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
