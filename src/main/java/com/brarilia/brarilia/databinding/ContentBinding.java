/*
 * Pairs a LinearLayout root with a nested BonusProgressBinding. Callers reach the nested views
 * through contentBinding rather than through fields here.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a view; its own getRoot gives the view it wraps.
   */
  @NonNull
  public final BonusProgressBinding contentBinding;

  public ContentBinding(@NonNull LinearLayout rootView,
      @NonNull BonusProgressBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
