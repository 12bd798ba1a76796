/*
 * Wraps the activity_memo_show layout: it inflates that layout or takes a root that is already
 * inflated, looks up each required child by id, and keeps them in public final fields so callers
 * can reach views without doing their own lookups. Both inflate overloads funnel into bind, which
 * is the only place an instance is built through the private constructor. bind either returns an
 * object with every reference filled or throws, so no field is ever null on a live instance. Three
 * entries, colorWheel, seekBar and seekBarMargin, come from nested layouts and are held as their
 * own binding objects rather than as plain views.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.module_main.R;

/**
 * Holds the root plus 48 child references, all final, so an instance is fixed to the one view tree
 * it was bound against and goes stale if that tree is replaced.
 */
public final class ActivityMemoShowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object handed to bind, after the
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final RecyclerView backgroundRy;

  @NonNull
  public final TextView bold;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final CardView cardMargin;

  @NonNull
  public final CardView cardWordColor;

  @NonNull
  public final CardView cardWordLayout;

  @NonNull
  public final CardView cardWordSize;

  @NonNull
  public final CardView cardWordStyle;

  @NonNull
  public final TextView center;

  @NonNull
  public final Button close1;

  @NonNull
  public final Button close2;

  @NonNull
  public final Button close3;

  @NonNull
  public final Button close4;

  @NonNull
  public final Button close5;

  @NonNull
  public final Button close6;

  /**
   * Stores the binding built from the color_wheel view rather than the view itself, so the nested
   * layout's children are reached through this object.
   */
  @NonNull
  public final ColorWheelLayoutBinding colorWheel;

  @NonNull
  public final EditText content;

  @NonNull
  public final View contentMarin;

  @NonNull
  public final TextView italic;

  @NonNull
  public final TextView left;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final TextView memoLength;

  @NonNull
  public final LinearLayout memoTime;

  @NonNull
  public final TextView normal;

  @NonNull
  public final TextView notifyTime;

  @NonNull
  public final TextView right;

  @NonNull
  public final ImageView rightDelete;

  @NonNull
  public final ImageView rightFinish;

  /**
   * Like colorWheel, this holds a binding wrapped around the seek_bar view, not the raw view.
   */
  @NonNull
  public final SeekBarLayoutBinding seekBar;

  /**
   * Holds the binding wrapped around the seek_bar_margin view.
   */
  @NonNull
  public final SeekBarMarginBinding seekBarMargin;

  @NonNull
  public final ShapeableImageView textBg;

  @NonNull
  public final Button textBlack;

  @NonNull
  public final ImageView timeShowBtn;

  @NonNull
  public final LinearLayout timeUiLeft;

  @NonNull
  public final LinearLayout timeUiRight;

  @NonNull
  public final EditText title;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final View titleMarin;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tools;

  @NonNull
  public final LinearLayout wordColor;

  @NonNull
  public final LinearLayout wordLayout;

  @NonNull
  public final LinearLayout wordMargin;

  @NonNull
  public final LinearLayout wordSize;

  @NonNull
  public final LinearLayout wordStyle;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor does no checks of
   * its own. Many parameters share a type: there are over a dozen TextView and LinearLayout slots,
   * and six Button slots in a row. The argument order in bind must therefore match this list
   * exactly, because a swap would still compile and would silently bind the wrong view.
   */
  private ActivityMemoShowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTime,
      @NonNull LinearLayout background, @NonNull RecyclerView backgroundRy, @NonNull TextView bold,
      @NonNull LinearLayout bottom, @NonNull CardView cardBackground,
      @NonNull CardView cardMargin, @NonNull CardView cardWordColor,
      @NonNull CardView cardWordLayout, @NonNull CardView cardWordSize,
      @NonNull CardView cardWordStyle, @NonNull TextView center, @NonNull Button close1,
      @NonNull Button close2, @NonNull Button close3, @NonNull Button close4,
      @NonNull Button close5, @NonNull Button close6, @NonNull ColorWheelLayoutBinding colorWheel,
      @NonNull EditText content, @NonNull View contentMarin, @NonNull TextView italic,
      @NonNull TextView left, @NonNull ImageView leftBack, @NonNull TextView memoLength,
      @NonNull LinearLayout memoTime, @NonNull TextView normal, @NonNull TextView notifyTime,
      @NonNull TextView right, @NonNull ImageView rightDelete, @NonNull ImageView rightFinish,
      @NonNull SeekBarLayoutBinding seekBar, @NonNull SeekBarMarginBinding seekBarMargin,
      @NonNull ShapeableImageView textBg, @NonNull Button textBlack,
      @NonNull ImageView timeShowBtn, @NonNull LinearLayout timeUiLeft,
      @NonNull LinearLayout timeUiRight, @NonNull EditText title, @NonNull LinearLayout titleBar,
      @NonNull View titleMarin, @NonNull TextView titleText, @NonNull LinearLayout tools,
      @NonNull LinearLayout wordColor, @NonNull LinearLayout wordLayout,
      @NonNull LinearLayout wordMargin, @NonNull LinearLayout wordSize,
      @NonNull LinearLayout wordStyle) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.background = background;
    this.backgroundRy = backgroundRy;
    this.bold = bold;
    this.bottom = bottom;
    this.cardBackground = cardBackground;
    this.cardMargin = cardMargin;
    this.cardWordColor = cardWordColor;
    this.cardWordLayout = cardWordLayout;
    this.cardWordSize = cardWordSize;
    this.cardWordStyle = cardWordStyle;
    this.center = center;
    this.close1 = close1;
    this.close2 = close2;
    this.close3 = close3;
    this.close4 = close4;
    this.close5 = close5;
    this.close6 = close6;
    this.colorWheel = colorWheel;
    this.content = content;
    this.contentMarin = contentMarin;
    this.italic = italic;
    this.left = left;
    this.leftBack = leftBack;
    this.memoLength = memoLength;
    this.memoTime = memoTime;
    this.normal = normal;
    this.notifyTime = notifyTime;
    this.right = right;
    this.rightDelete = rightDelete;
    this.rightFinish = rightFinish;
    this.seekBar = seekBar;
    this.seekBarMargin = seekBarMargin;
    this.textBg = textBg;
    this.textBlack = textBlack;
    this.timeShowBtn = timeShowBtn;
    this.timeUiLeft = timeUiLeft;
    this.timeUiRight = timeUiRight;
    this.title = title;
    this.titleBar = titleBar;
    this.titleMarin = titleMarin;
    this.titleText = titleText;
    this.tools = tools;
    this.wordColor = wordColor;
    this.wordLayout = wordLayout;
    this.wordMargin = wordMargin;
    this.wordSize = wordSize;
    this.wordStyle = wordStyle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which Java allows as a covariant
   * override, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to take layout params from, and the root stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMemoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false so the call returns the layout's own root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.activity_memo_show, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails here on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the freshly inflated root to the same lookup path used for views inflated elsewhere.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, or the cast before construction throws
   * ClassCastException. Lookups run in a fixed order, so when several ids are absent the error
   * names the earliest one in this sequence.
   */
  @NonNull
  public static ActivityMemoShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Falling through to the return inside the block means all lookups found their view. Any break
    // skips the return and lands on the code that builds the error from id.
    missingId: {
      // id is set before each lookup, so at a break it always holds the id whose lookup just came
      // back null.
      id = R.id.add_time;
      // findChildViewById searches below rootView and returns null when nothing carries the id.
      // Its generic return is cast to the declared type here, so a view of a different class under
      // this id throws ClassCastException instead of being skipped.
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_ry;
      RecyclerView backgroundRy = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRy == null) {
        break missingId;
      }

      id = R.id.bold;
      TextView bold = ViewBindings.findChildViewById(rootView, id);
      if (bold == null) {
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

      id = R.id.card_margin;
      CardView cardMargin = ViewBindings.findChildViewById(rootView, id);
      if (cardMargin == null) {
        break missingId;
      }

      id = R.id.card_word_color;
      CardView cardWordColor = ViewBindings.findChildViewById(rootView, id);
      if (cardWordColor == null) {
        break missingId;
      }

      id = R.id.card_word_layout;
      CardView cardWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardWordLayout == null) {
        break missingId;
      }

      id = R.id.card_word_size;
      CardView cardWordSize = ViewBindings.findChildViewById(rootView, id);
      if (cardWordSize == null) {
        break missingId;
      }

      id = R.id.card_word_style;
      CardView cardWordStyle = ViewBindings.findChildViewById(rootView, id);
      if (cardWordStyle == null) {
        break missingId;
      }

      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.close_1;
      Button close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.close_2;
      Button close2 = ViewBindings.findChildViewById(rootView, id);
      if (close2 == null) {
        break missingId;
      }

      id = R.id.close_3;
      Button close3 = ViewBindings.findChildViewById(rootView, id);
      if (close3 == null) {
        break missingId;
      }

      id = R.id.close_4;
      Button close4 = ViewBindings.findChildViewById(rootView, id);
      if (close4 == null) {
        break missingId;
      }

      id = R.id.close_5;
      Button close5 = ViewBindings.findChildViewById(rootView, id);
      if (close5 == null) {
        break missingId;
      }

      id = R.id.close_6;
      Button close6 = ViewBindings.findChildViewById(rootView, id);
      if (close6 == null) {
        break missingId;
      }

      // The nested color wheel is first found as a plain View because only its root is needed to
      // build the nested binding.
      id = R.id.color_wheel;
      View colorWheel = ViewBindings.findChildViewById(rootView, id);
      if (colorWheel == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed null.
      ColorWheelLayoutBinding binding_colorWheel = ColorWheelLayoutBinding.bind(colorWheel);

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_marin;
      View contentMarin = ViewBindings.findChildViewById(rootView, id);
      if (contentMarin == null) {
        break missingId;
      }

      id = R.id.italic;
      TextView italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.memo_length;
      TextView memoLength = ViewBindings.findChildViewById(rootView, id);
      if (memoLength == null) {
        break missingId;
      }

      id = R.id.memo_time;
      LinearLayout memoTime = ViewBindings.findChildViewById(rootView, id);
      if (memoTime == null) {
        break missingId;
      }

      id = R.id.normal;
      TextView normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.notify_time;
      TextView notifyTime = ViewBindings.findChildViewById(rootView, id);
      if (notifyTime == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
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

      id = R.id.seek_bar;
      View seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      // Same two-step pattern as the color wheel: find the included root, then bind it.
      SeekBarLayoutBinding binding_seekBar = SeekBarLayoutBinding.bind(seekBar);

      id = R.id.seek_bar_margin;
      View seekBarMargin = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMargin == null) {
        break missingId;
      }
      // The third and last nested binding; any failure inside it comes from its own bind, not from
      // this method.
      SeekBarMarginBinding binding_seekBarMargin = SeekBarMarginBinding.bind(seekBarMargin);

      id = R.id.text_bg;
      ShapeableImageView textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.text_black;
      Button textBlack = ViewBindings.findChildViewById(rootView, id);
      if (textBlack == null) {
        break missingId;
      }

      id = R.id.time_show_btn;
      ImageView timeShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeShowBtn == null) {
        break missingId;
      }

      id = R.id.time_ui_left;
      LinearLayout timeUiLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeUiLeft == null) {
        break missingId;
      }

      id = R.id.time_ui_right;
      LinearLayout timeUiRight = ViewBindings.findChildViewById(rootView, id);
      if (timeUiRight == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_marin;
      View titleMarin = ViewBindings.findChildViewById(rootView, id);
      if (titleMarin == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tools;
      LinearLayout tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.word_color;
      LinearLayout wordColor = ViewBindings.findChildViewById(rootView, id);
      if (wordColor == null) {
        break missingId;
      }

      id = R.id.word_layout;
      LinearLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout == null) {
        break missingId;
      }

      id = R.id.word_margin;
      LinearLayout wordMargin = ViewBindings.findChildViewById(rootView, id);
      if (wordMargin == null) {
        break missingId;
      }

      id = R.id.word_size;
      LinearLayout wordSize = ViewBindings.findChildViewById(rootView, id);
      if (wordSize == null) {
        break missingId;
      }

      id = R.id.word_style;
      LinearLayout wordStyle = ViewBindings.findChildViewById(rootView, id);
      if (wordStyle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The nested bindings are passed in place of their
      // views, and rootView is cast here, which is where a root of another type fails.
      return new ActivityMemoShowBinding((ConstraintLayout) rootView, addTime, background,
          backgroundRy, bold, bottom, cardBackground, cardMargin, cardWordColor, cardWordLayout,
          cardWordSize, cardWordStyle, center, close1, close2, close3, close4, close5, close6,
          binding_colorWheel, content, contentMarin, italic, left, leftBack, memoLength, memoTime,
          normal, notifyTime, right, rightDelete, rightFinish, binding_seekBar, binding_seekBarMargin,
          textBg, textBlack, timeShowBtn, timeUiLeft, timeUiRight, title, titleBar, titleMarin,
          titleText, tools, wordColor, wordLayout, wordMargin, wordSize, wordStyle);
    }
    // Turns the numeric id into its readable resource name in the package:type/entry form. For
    // example, if add_time and background exist but background_ry does not, the break leaves id at
    // R.id.background_ry, and the name ends in :id/background_ry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries that resource name, so
    // a mismatch between layout and binding is reported before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
