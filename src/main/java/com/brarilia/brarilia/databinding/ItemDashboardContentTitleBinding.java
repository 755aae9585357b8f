/*
 * Wraps the item_dashboard_content_title layout, whose root is itself a TextView, so callers get
 * the title as a typed field. Both inflate overloads build the view and hand it to bind. bind
 * casts the root, so rootView and textTitle end up as the same object.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemDashboardContentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textTitle;

  private ItemDashboardContentTitleBinding(@NonNull TextView rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the parent only supplies layout parameters.
    // Attaching by hand below keeps root as the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_dashboard_content_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardContentTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root is the title itself; a root of another type fails
    // here with ClassCastException.
    TextView textTitle = (TextView) rootView;

    return new ItemDashboardContentTitleBinding((TextView) rootView, textTitle);
  }
}
