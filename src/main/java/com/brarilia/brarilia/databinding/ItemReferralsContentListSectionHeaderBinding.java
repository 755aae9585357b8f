/*
 * Binds the item_referrals_content_list_section_header layout, whose root is itself the only bound
 * view. bind casts the root to AppCompatTextView and stores it as both rootView and textTitle, so
 * getRoot and textTitle return the same object.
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

public final class ItemReferralsContentListSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemReferralsContentListSectionHeaderBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemReferralsContentListSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralsContentListSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_referrals_content_list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralsContentListSectionHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds in Java, so without this
    // check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed, since the root is the title; a root of any other type throws
    // ClassCastException here.
    AppCompatTextView textTitle = (AppCompatTextView) rootView;

    return new ItemReferralsContentListSectionHeaderBinding((AppCompatTextView) rootView,
        textTitle);
  }
}
