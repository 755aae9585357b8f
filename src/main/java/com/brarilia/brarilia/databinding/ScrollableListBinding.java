/*
 * Holds a LinearLayout screen with a toolbar, a text view, a RecyclerView, an action button and
 * four divider views. All are supplied by the constructor with no lookup.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollableListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The four dividers are plain Views, so only their constructor position tells them apart.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  /**
   * Argument order matters: two dividers come before recyclerView and two after toolbar. Every
   * divider is a View, so a misplaced one still compiles.
   */
  public ScrollableListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView, @NonNull Toolbar toolbar, @NonNull View thirdDivider,
      @NonNull View fourthDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.toolbar = toolbar;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
