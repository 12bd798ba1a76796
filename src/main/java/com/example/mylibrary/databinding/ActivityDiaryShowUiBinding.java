/*
 * Wraps the inflated activity_diary_show_ui layout so callers get typed references to its views
 * instead of repeated lookups. Callers either inflate, which builds the layout and may attach it
 * to a parent, or bind an existing root, and both paths end in bind. bind resolves 28 child views
 * by ID in a fixed order and, if all are present, hands them with the root to the private
 * constructor, which stores them in final fields. If any view is absent, no binding is built and a
 * NullPointerException naming that view's resource is thrown instead.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mylibrary.R;
import com.example.mylibrary.view.CustomFrameLayout;

/**
 * Instances are immutable after construction, and each public field points into the same view tree
 * whose top is rootView.
 */
public final class ActivityDiaryShowUiBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout, and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null because bind throws before calling the constructor if any
   * lookup returns null.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final RecyclerView backgroundRy;

  /**
   * Typed as the custom CustomFrameLayout, so the view with ID bitmap must be that class or bind
   * fails on assignment.
   */
  @NonNull
  public final CustomFrameLayout bitmap;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final CardView cardPaint;

  @NonNull
  public final CardView cardPhoto;

  @NonNull
  public final CardView cardTags;

  @NonNull
  public final CardView cardWord;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final LinearLayout paint;

  @NonNull
  public final ImageView paintIcon;

  @NonNull
  public final RecyclerView paintRy;

  @NonNull
  public final LinearLayout photo;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final RecyclerView photoRy;

  @NonNull
  public final ImageView rightDelete;

  @NonNull
  public final ImageView rightFinish;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final ImageView tagsIcon;

  @NonNull
  public final RecyclerView tagsRy;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final LinearLayout toolsShow;

  @NonNull
  public final LinearLayout undo;

  @NonNull
  public final LinearLayout word;

  @NonNull
  public final ImageView wordIcon;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on every field.
   */
  private ActivityDiaryShowUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout background, @NonNull ImageView backgroundIcon,
      @NonNull RecyclerView backgroundRy, @NonNull CustomFrameLayout bitmap,
      @NonNull LinearLayout bottom, @NonNull CardView cardBackground, @NonNull CardView cardPaint,
      @NonNull CardView cardPhoto, @NonNull CardView cardTags, @NonNull CardView cardWord,
      @NonNull RelativeLayout head, @NonNull ImageView leftBack, @NonNull LinearLayout paint,
      @NonNull ImageView paintIcon, @NonNull RecyclerView paintRy, @NonNull LinearLayout photo,
      @NonNull ImageView photoIcon, @NonNull RecyclerView photoRy, @NonNull ImageView rightDelete,
      @NonNull ImageView rightFinish, @NonNull LinearLayout tags, @NonNull ImageView tagsIcon,
      @NonNull RecyclerView tagsRy, @NonNull EditText titleText, @NonNull LinearLayout toolsShow,
      @NonNull LinearLayout undo, @NonNull LinearLayout word, @NonNull ImageView wordIcon) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundIcon = backgroundIcon;
    this.backgroundRy = backgroundRy;
    this.bitmap = bitmap;
    this.bottom = bottom;
    this.cardBackground = cardBackground;
    this.cardPaint = cardPaint;
    this.cardPhoto = cardPhoto;
    this.cardTags = cardTags;
    this.cardWord = cardWord;
    this.head = head;
    this.leftBack = leftBack;
    this.paint = paint;
    this.paintIcon = paintIcon;
    this.paintRy = paintRy;
    this.photo = photo;
    this.photoIcon = photoIcon;
    this.photoRy = photoRy;
    this.rightDelete = rightDelete;
    this.rightFinish = rightFinish;
    this.tags = tags;
    this.tagsIcon = tagsIcon;
    this.tagsRy = tagsRy;
    this.titleText = titleText;
    this.toolsShow = toolsShow;
    this.undo = undo;
    this.word = word;
    this.wordIcon = wordIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, leaving the caller to place getRoot() in
   * a hierarchy.
   */
  @NonNull
  public static ActivityDiaryShowUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryShowUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while false keeps
    // inflate returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_diary_show_ui, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in the parent before bind runs, so a failing
    // bind leaves it attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all 28 IDs, not only one produced by inflate.
   */
  @NonNull
  public static ActivityDiaryShowUiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // id is written before every lookup, so at a break it holds exactly the ID that was not found;
    // reordering these two steps would report the wrong view.
    missingId: {
      id = R.id.background;
      // findChildViewById is generic, so the result is cast to the declared type here and a view
      // with the right ID but another class throws ClassCastException rather than reaching the
      // missing-ID path.
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_icon;
      ImageView backgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = R.id.background_ry;
      RecyclerView backgroundRy = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRy == null) {
        break missingId;
      }

      id = R.id.bitmap;
      CustomFrameLayout bitmap = ViewBindings.findChildViewById(rootView, id);
      if (bitmap == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.card_background;
      CardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.card_paint;
      CardView cardPaint = ViewBindings.findChildViewById(rootView, id);
      if (cardPaint == null) {
        break missingId;
      }

      id = R.id.card_photo;
      CardView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = R.id.card_tags;
      CardView cardTags = ViewBindings.findChildViewById(rootView, id);
      if (cardTags == null) {
        break missingId;
      }

      id = R.id.card_word;
      CardView cardWord = ViewBindings.findChildViewById(rootView, id);
      if (cardWord == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.paint;
      LinearLayout paint = ViewBindings.findChildViewById(rootView, id);
      if (paint == null) {
        break missingId;
      }

      id = R.id.paint_icon;
      ImageView paintIcon = ViewBindings.findChildViewById(rootView, id);
      if (paintIcon == null) {
        break missingId;
      }

      id = R.id.paint_ry;
      RecyclerView paintRy = ViewBindings.findChildViewById(rootView, id);
      if (paintRy == null) {
        break missingId;
      }

      id = R.id.photo;
      LinearLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_icon;
      ImageView photoIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.photo_ry;
      RecyclerView photoRy = ViewBindings.findChildViewById(rootView, id);
      if (photoRy == null) {
        break missingId;
      }

      id = R.id.right_delete;
      ImageView rightDelete = ViewBindings.findChildViewById(rootView, id);
      if (rightDelete == null) {
        break missingId;
      }

      id = R.id.right_finish;
      ImageView rightFinish = ViewBindings.findChildViewById(rootView, id);
      if (rightFinish == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_icon;
      ImageView tagsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagsIcon == null) {
        break missingId;
      }

      id = R.id.tags_ry;
      RecyclerView tagsRy = ViewBindings.findChildViewById(rootView, id);
      if (tagsRy == null) {
        break missingId;
      }

      id = R.id.title_text;
      // A non-EditText view with ID title_text fails here by cast, not by the missing-view report.
      EditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tools_show;
      LinearLayout toolsShow = ViewBindings.findChildViewById(rootView, id);
      if (toolsShow == null) {
        break missingId;
      }

      id = R.id.undo;
      LinearLayout undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.word;
      LinearLayout word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_icon;
      ImageView wordIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordIcon == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityDiaryShowUiBinding((ConstraintLayout) rootView, background, backgroundIcon,
          backgroundRy, bitmap, bottom, cardBackground, cardPaint, cardPhoto, cardTags, cardWord,
          head, leftBack, paint, paintIcon, paintRy, photo, photoIcon, photoRy, rightDelete,
          rightFinish, tags, tagsIcon, tagsRy, titleText, toolsShow, undo, word, wordIcon);
    }
    // For example, if background and background_icon are found but background_ry is not, id still
    // equals R.id.background_ry and its full resource name, in package:id/name form, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers catching it cannot tell it
    // apart from other null errors without reading the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
