/*
 * Wraps the referral reminder layout in a ViewBinding. The inflate methods build the view tree
 * from R.layout.fragment_referral_reminder and hand its root to bind. bind looks up five child
 * views by ID and passes them with the root to the private constructor. Each field is final and
 * set once, so an instance always refers to the views of the one tree it was made from. bind can
 * also be called directly on a tree that was inflated elsewhere.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class FragmentReferralReminderBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ConstraintLayout type, which is narrower than the View the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRouteSearch;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * Held as a plain View, so bind does no cast for it and any view class under this ID is
   * accepted.
   */
  @NonNull
  public final View separatorLogo;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentReferralReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRouteSearch, @NonNull AppCompatImageView imageLogo,
      @NonNull View separatorLogo, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonRouteSearch = buttonRouteSearch;
    this.imageLogo = imageLogo;
    this.separatorLogo = separatorLogo;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is attached
    // nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params for the root, and
    // attaching is always deferred to the addView below; when attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_referral_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break out of this block leaves
    // id naming the first missing view in the written order; for example, if only text_title is
    // absent, the four earlier checks pass and id ends as R.id.text_title.
    missingId: {
      id = R.id.buttonRouteSearch;
      MaterialButton buttonRouteSearch = (MaterialButton) rootView.findViewById(id);
      if (buttonRouteSearch == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = (AppCompatImageView) rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.separatorLogo;
      View separatorLogo = rootView.findViewById(id);
      if (separatorLogo == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = (AppCompatTextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new FragmentReferralReminderBinding((ConstraintLayout) rootView, buttonRouteSearch,
          imageLogo, separatorLogo, textDescription, textTitle);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.brarilia.brarilia:id/text_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
