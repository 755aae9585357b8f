/*
 * Binds the item_referrals_content_list_total_earns layout, whose root is itself the bound text
 * view. bind casts it once and passes it as both rootView and textTotalEarns, so both references
 * name one object.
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

public final class ItemReferralsContentListTotalEarnsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textTotalEarns;

  private ItemReferralsContentListTotalEarnsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textTotalEarns) {
    this.rootView = rootView;
    this.textTotalEarns = textTotalEarns;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralsContentListTotalEarnsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralsContentListTotalEarnsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_referrals_content_list_total_earns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralsContentListTotalEarnsBinding bind(@NonNull View rootView) {
    // Java's cast accepts null, so without this explicit check a null root would be stored in both
    // fields despite the @NonNull annotation, which is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here; no child lookup
    // takes place.
    AppCompatTextView textTotalEarns = (AppCompatTextView) rootView;

    return new ItemReferralsContentListTotalEarnsBinding((AppCompatTextView) rootView,
        textTotalEarns);
  }
}
