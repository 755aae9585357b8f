/*
 * Gives typed access to the activity_phone_number_form layout, a ScrollView holding a toolbar, a
 * phone number input, a submit button with progress bar, and text and icon views. Inflate creates
 * the layout without attaching it, optionally adds it to the parent, and passes the root to bind.
 * Bind looks up each child in a fixed order, then passes them to the private constructor. If a
 * view is missing, it throws with the first missing ID's resource name.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ActivityPhoneNumberFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final ContentLoadingProgressBar progressSubmit;

  @NonNull
  public final View separatorIcon;

  @NonNull
  public final AppCompatTextView textIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout textInputPhoneNumber;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textVerificationDescription;

  /**
   * The parameter order differs from the field order. Bind must pass arguments in this parameter
   * order, and three parameters are AppCompatTextView, so swapping any two still compiles but
   * binds the wrong views.
   */
  private ActivityPhoneNumberFormBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonNext, @NonNull AppCompatImageView imageIcon,
      @NonNull ContentLoadingProgressBar progressSubmit, @NonNull View separatorIcon,
      @NonNull AppCompatTextView textIndicator, @NonNull TextInputLayout textInputPhoneNumber,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textVerificationDescription,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.imageIcon = imageIcon;
    this.progressSubmit = progressSubmit;
    this.separatorIcon = separatorIcon;
    this.textIndicator = textIndicator;
    this.textInputPhoneNumber = textInputPhoneNumber;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    // The field assignment order does not matter; each field is final and set exactly once here.
    this.textVerificationDescription = textVerificationDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ScrollView root that bind casts, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_phone_number_form, parent, false);
    // A true flag needs a non-null parent for addView; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Lookups follow this order. If buttonNext and toolbar are both absent, the error names only
      // buttonNext, because the first failed check exits the block.
      MaterialButton buttonNext = rootView.findViewById(R.id.buttonNext);
      if (buttonNext == null) {
        id = R.id.buttonNext;
        break missingId;
      }
      AppCompatImageView imageIcon = rootView.findViewById(R.id.imageIcon);
      if (imageIcon == null) {
        id = R.id.imageIcon;
        break missingId;
      }
      ContentLoadingProgressBar progressSubmit = rootView.findViewById(R.id.progressSubmit);
      if (progressSubmit == null) {
        id = R.id.progressSubmit;
        break missingId;
      }
      // Typed as plain View, so any view type with this ID is accepted and no ClassCastException
      // can arise for it.
      View separatorIcon = rootView.findViewById(R.id.separatorIcon);
      if (separatorIcon == null) {
        id = R.id.separatorIcon;
        break missingId;
      }
      AppCompatTextView textIndicator = rootView.findViewById(R.id.textIndicator);
      if (textIndicator == null) {
        id = R.id.textIndicator;
        break missingId;
      }
      // The field type must match the layout. A view with this ID that is not a TextInputLayout
      // throws ClassCastException here.
      TextInputLayout textInputPhoneNumber = rootView.findViewById(R.id.textInputPhoneNumber);
      if (textInputPhoneNumber == null) {
        id = R.id.textInputPhoneNumber;
        break missingId;
      }
      AppCompatTextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        id = R.id.text_title;
        break missingId;
      }
      AppCompatTextView textVerificationDescription = rootView.findViewById(R.id.textVerificationDescription);
      if (textVerificationDescription == null) {
        id = R.id.textVerificationDescription;
        break missingId;
      }
      // This lookup uses the app's own R.id.toolbar, and the view must be an androidx.appcompat
      // Toolbar to satisfy the assignment.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The ScrollView cast runs only after every lookup succeeds, so a wrong root type surfaces
      // as ClassCastException rather than a missing-view error.
      return new ActivityPhoneNumberFormBinding((ScrollView) rootView, buttonNext, imageIcon,
          progressSubmit, separatorIcon, textIndicator, textInputPhoneNumber, textTitle,
          textVerificationDescription, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
