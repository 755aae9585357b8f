/*
 * Holds a screen's views under a ConstraintLayout root: a toolbar and title, a
 * TopFadeEdgeRecyclerView list, two divider views, and two nested bindings for header and footer
 * sections. Everything arrives through the constructor, which only stores the references, and
 * getRoot returns the root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.widget.recyclerview.TopFadeEdgeRecyclerView;

public final class ToolbarRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TopFadeEdgeRecyclerView list;

  /**
   * This field and footerSection hold binding objects rather than views, so their child views are
   * reached through those bindings.
   */
  @NonNull
  public final GuidelineProgressBinding headerSection;

  @NonNull
  public final SearchBarBinding footerSection;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * topDivider and bottomDivider are adjacent plain View parameters, so swapping them compiles
   * without error.
   */
  public ToolbarRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull TopFadeEdgeRecyclerView list,
      @NonNull GuidelineProgressBinding headerSection,
      @NonNull SearchBarBinding footerSection, @NonNull AppCompatTextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.list = list;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
