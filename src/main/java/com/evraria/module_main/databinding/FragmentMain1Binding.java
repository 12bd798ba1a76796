/*
 * Wraps an inflated fragment_main1 view tree and exposes its five named views as final fields.
 * inflate creates the views from the layout and passes the root to bind. bind looks each id up in
 * turn and either returns a wrapper holding all of them or throws a NullPointerException naming
 * the first id it could not find. A fragment can call inflate in onCreateView and return getRoot.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

/**
 * Typed handles to the views of the fragment_main1 layout, the home screen with its tag tabs and
 * pages. The root must be a LinearLayout.
 */
public final class FragmentMain1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ViewPager2 mainHomeViewPager2;

  @NonNull
  public final TabLayout mainTwoTab;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so only bind creates instances, after every view is found. No field is ever null.
   */
  private FragmentMain1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivBanner, @NonNull ViewPager2 mainHomeViewPager2,
      @NonNull TabLayout mainTwoTab, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivBanner = ivBanner;
    this.mainHomeViewPager2 = mainHomeViewPager2;
    this.mainTwoTab = mainTwoTab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, which BaseViewModelFragment returns as
    // the fragment's view.
    return rootView;
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the root's layout_* attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies LayoutParams. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first id not found breaks out with id still set. Only the earliest missing view is named,
    // in the order flAd, ivBanner, mainHomeViewPager2, mainTwoTab, titleBar.
    missingId: {
      id = R.id.flAd;
      // Looks only inside the root's children, never at the root; a root that is not a ViewGroup
      // fails here and is reported as a missing flAd.
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment instead of giving the missing-view message.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.mainHomeViewPager2;
      ViewPager2 mainHomeViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeViewPager2 == null) {
        break missingId;
      }

      id = R.id.mainTwoTab;
      TabLayout mainTwoTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTwoTab == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException.
      return new FragmentMain1Binding((LinearLayout) rootView, flAd, ivBanner, mainHomeViewPager2,
          mainTwoTab, titleBar);
    }
    // getResourceName gives the package:type/entry form, for example package:id/ivBanner when
    // ivBanner is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that handles a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
