/*
 * Wraps the item_title_rewards_list layout, whose top view is itself the title text view. bind
 * does no lookup by id: it checks rootView for null and then uses the same object as both the root
 * and textTitle. As a result, a layout whose root is some other view type fails with a cast error
 * rather than a missing-view message.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

import java.util.Objects;

public final class ItemTitleRewardsListBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemTitleRewardsListBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleRewardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleRewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, parent must be non-null; the returned view is the layout root either way.
    View root = inflater.inflate(R.layout.item_title_rewards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleRewardsListBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root is the title, so textTitle and getRoot return the same object; a root of any other
    // class throws ClassCastException here.
    AppCompatTextView textTitle = (AppCompatTextView) rootView;

    // No child lookup happens, so this binding never reports a missing id.
    return new ItemTitleRewardsListBinding((AppCompatTextView) rootView, textTitle);
  }
}
