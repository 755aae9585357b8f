/*
 * Pairs a ConstraintLayout root with a nested CallChatBinding, and returns the root from getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, so the included block's views are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final CallChatBinding content;

  public ContentWrapperBinding(@NonNull ConstraintLayout rootView, @NonNull CallChatBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
