/*
 * Binds the link-bank-account success screen, a FrameLayout holding done and find-fuel buttons, a
 * header image and separator, an included circular loading section, a USDOT number text input and
 * three text views. inflate produces the tree and passes it to bind. bind searches each child in a
 * fixed order, wraps the loading section in its own binding, and constructs the result only when
 * every view exists. The first missing view ends bind with a NullPointerException that names it.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class ActivityLinkBankAccountSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final MaterialButton buttonFindFuel;

  @NonNull
  public final AppCompatImageView imageHeader;

  /**
   * Same object as the root: bind assigns the cast root here without searching.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  /**
   * Typed only as View, so whatever view class carries separatorHeader binds without a cast
   * failure.
   */
  @NonNull
  public final View separatorHeader;

  /**
   * Must be a TextInputLayout or a subclass; otherwise the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextInputLayout textInputUsdotNumber;

  @NonNull
  public final AppCompatTextView textMainTitle;

  @NonNull
  public final AppCompatTextView textSuccessDescription;

  @NonNull
  public final AppCompatTextView textUSDotDescription;

  private ActivityLinkBankAccountSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull MaterialButton buttonFindFuel,
      @NonNull AppCompatImageView imageHeader, @NonNull FrameLayout mainContainer,
      @NonNull PartialCircularLoadingIndicatorBinding sectionLoading,
      @NonNull View separatorHeader, @NonNull TextInputLayout textInputUsdotNumber,
      @NonNull AppCompatTextView textMainTitle, @NonNull AppCompatTextView textSuccessDescription,
      @NonNull AppCompatTextView textUSDotDescription) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonFindFuel = buttonFindFuel;
    this.imageHeader = imageHeader;
    this.mainContainer = mainContainer;
    this.sectionLoading = sectionLoading;
    this.separatorHeader = separatorHeader;
    this.textInputUsdotNumber = textInputUsdotNumber;
    this.textMainTitle = textMainTitle;
    this.textSuccessDescription = textSuccessDescription;
    this.textUSDotDescription = textUSDotDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkBankAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkBankAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.activity_link_bank_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkBankAccountSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so after a break it identifies the first missing one. For
    // example, with button_done, button_find_fuel and imageHeader present but sectionLoading
    // absent, the block exits at the fourth check and the exception text carries the
    // sectionLoading resource name.
    missingId: {
      id = R.id.button_done;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_find_fuel;
      MaterialButton buttonFindFuel = rootView.findViewById(id);
      if (buttonFindFuel == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      AppCompatImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      // Casting the root instead of searching means there is no null check; a root that is not a
      // FrameLayout fails here with ClassCastException before any later lookup.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.sectionLoading;
      View sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }
      // The loading section's own bind runs now, so an absent child inside the included layout
      // makes it throw before separatorHeader is searched.
      PartialCircularLoadingIndicatorBinding binding_sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoading);

      id = R.id.separatorHeader;
      View separatorHeader = rootView.findViewById(id);
      if (separatorHeader == null) {
        break missingId;
      }

      id = R.id.text_input_usdot_number;
      TextInputLayout textInputUsdotNumber = rootView.findViewById(id);
      if (textInputUsdotNumber == null) {
        break missingId;
      }

      id = R.id.textMainTitle;
      AppCompatTextView textMainTitle = rootView.findViewById(id);
      if (textMainTitle == null) {
        break missingId;
      }

      id = R.id.textSuccessDescription;
      AppCompatTextView textSuccessDescription = rootView.findViewById(id);
      if (textSuccessDescription == null) {
        break missingId;
      }

      // The field name differs in case from the resource name text_usdot_description; only the id
      // constant decides which view is found.
      id = R.id.text_usdot_description;
      AppCompatTextView textUSDotDescription = rootView.findViewById(id);
      if (textUSDotDescription == null) {
        break missingId;
      }

      return new ActivityLinkBankAccountSuccessBinding((FrameLayout) rootView, buttonDone,
          buttonFindFuel, imageHeader, mainContainer, binding_sectionLoading, separatorHeader,
          textInputUsdotNumber, textMainTitle, textSuccessDescription, textUSDotDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
