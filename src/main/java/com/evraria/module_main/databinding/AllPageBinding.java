/*
 * Wraps the all_page layout, whose root is a LinearLayout, unlike the other layouts here. It finds
 * three ConstraintLayout children, bwl, rj and sz, plus a RecyclerView, tagsRy, and keeps them in
 * final fields. Both inflate overloads pass the inflated root to bind, the only caller of the
 * private constructor. bind returns a binding with every field set, or throws naming the first id
 * it could not find.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class AllPageBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which matches the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bwl;

  @NonNull
  public final ConstraintLayout rj;

  @NonNull
  public final ConstraintLayout sz;

  @NonNull
  public final RecyclerView tagsRy;

  private AllPageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bwl,
      @NonNull ConstraintLayout rj, @NonNull ConstraintLayout sz,
      @NonNull RecyclerView tagsRy) {
    this.rootView = rootView;
    this.bwl = bwl;
    this.rj = rj;
    this.sz = sz;
    this.tagsRy = tagsRy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. Attaching, when asked for, is done by the
    // explicit addView, so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.all_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run bwl, rj, sz, tags_ry in that order; with rj and tags_ry both absent, the error
    // names rj.
    missingId: {
      id = R.id.bwl;
      ConstraintLayout bwl = ViewBindings.findChildViewById(rootView, id);
      if (bwl == null) {
        break missingId;
      }

      id = R.id.rj;
      ConstraintLayout rj = ViewBindings.findChildViewById(rootView, id);
      if (rj == null) {
        break missingId;
      }

      id = R.id.sz;
      ConstraintLayout sz = ViewBindings.findChildViewById(rootView, id);
      if (sz == null) {
        break missingId;
      }

      id = R.id.tags_ry;
      RecyclerView tagsRy = ViewBindings.findChildViewById(rootView, id);
      if (tagsRy == null) {
        break missingId;
      }

      // Here the root must be a LinearLayout; a root of any other type throws ClassCastException
      // at this cast.
      return new AllPageBinding((LinearLayout) rootView, bwl, rj, sz, tagsRy);
    }
    // For a missing tags_ry, the resolved name ends in :id/tags_ry and becomes part of the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
