/*
 * Gathers a toolbar screen under a ConstraintLayout root: two RecyclerViews, a Space, two text
 * views and a nested GuidelineProgressBinding. It is built only through its constructor, which
 * stores each reference without a lookup.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding; the included block's views are reached through this object.
   */
  @NonNull
  public final GuidelineProgressBinding content;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * recyclerView and secondRecyclerView share a type, as do primaryText and secondaryText, so
   * swapped arguments compile and silently mix them up.
   */
  public RecyclerToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull GuidelineProgressBinding content,
      @NonNull Space spacer, @NonNull RecyclerView secondRecyclerView,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.content = content;
    this.spacer = spacer;
    this.secondRecyclerView = secondRecyclerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
