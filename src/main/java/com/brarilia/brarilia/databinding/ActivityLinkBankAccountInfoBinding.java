/*
 * Gives typed access to the link-bank-account info screen, a ScrollView holding a back button,
 * three action buttons, a header image, a progress bar and four text views. inflate creates the
 * tree from its layout and calls bind, and bind may also be handed a tree inflated elsewhere. bind
 * searches for ten views by id in a fixed order and stops at the first absent one with a
 * NullPointerException carrying its resource name. When all ten are present, the private
 * constructor stores them.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ActivityLinkBankAccountInfoBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot; the public container field refers to
   * this same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonLinkBankAccount;

  @NonNull
  public final MaterialButton buttonSeeExample;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final AppCompatImageView imageHeader;

  /**
   * The view found under progress_action must be a ContentLoadingProgressBar or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar progressAction;

  @NonNull
  public final AppCompatTextView textGetExtraCentsTitle;

  @NonNull
  public final AppCompatTextView textMainTitle;

  @NonNull
  public final AppCompatTextView textNoFeesTitle;

  @NonNull
  public final AppCompatTextView textSavingsDescription;

  private ActivityLinkBankAccountInfoBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonLinkBankAccount, @NonNull MaterialButton buttonSeeExample,
      @NonNull ScrollView container, @NonNull AppCompatImageView imageHeader,
      @NonNull ContentLoadingProgressBar progressAction,
      @NonNull AppCompatTextView textGetExtraCentsTitle, @NonNull AppCompatTextView textMainTitle,
      @NonNull AppCompatTextView textNoFeesTitle,
      @NonNull AppCompatTextView textSavingsDescription) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCancel = buttonCancel;
    this.buttonLinkBankAccount = buttonLinkBankAccount;
    this.buttonSeeExample = buttonSeeExample;
    this.container = container;
    this.imageHeader = imageHeader;
    this.progressAction = progressAction;
    this.textGetExtraCentsTitle = textGetExtraCentsTitle;
    this.textMainTitle = textMainTitle;
    this.textNoFeesTitle = textNoFeesTitle;
    this.textSavingsDescription = textSavingsDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkBankAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkBankAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_link_bank_account_info, parent, false);
    // Adding happens only after inflation with attachToRoot false, so inflate returns the layout's
    // own root rather than the parent. The parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkBankAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every id assignment comes before its search, so after a break id names the view that failed.
    // For example, if button_back and button_cancel exist but button_link_bank_account does not,
    // the third check breaks with id set to R.id.button_link_bank_account, and the message ends
    // with that resource's name.
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_link_bank_account;
      MaterialButton buttonLinkBankAccount = rootView.findViewById(id);
      if (buttonLinkBankAccount == null) {
        break missingId;
      }

      id = R.id.button_see_example;
      MaterialButton buttonSeeExample = rootView.findViewById(id);
      if (buttonSeeExample == null) {
        break missingId;
      }

      // The container is the root cast to ScrollView rather than a lookup, so it needs no null
      // check and cannot trigger the missing-view error. A root of another class throws
      // ClassCastException here instead.
      ScrollView container = (ScrollView) rootView;

      id = R.id.imageHeader;
      AppCompatImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.progress_action;
      ContentLoadingProgressBar progressAction = rootView.findViewById(id);
      if (progressAction == null) {
        break missingId;
      }

      id = R.id.textGetExtraCentsTitle;
      AppCompatTextView textGetExtraCentsTitle = rootView.findViewById(id);
      if (textGetExtraCentsTitle == null) {
        break missingId;
      }

      id = R.id.textMainTitle;
      AppCompatTextView textMainTitle = rootView.findViewById(id);
      if (textMainTitle == null) {
        break missingId;
      }

      id = R.id.textNoFeesTitle;
      AppCompatTextView textNoFeesTitle = rootView.findViewById(id);
      if (textNoFeesTitle == null) {
        break missingId;
      }

      id = R.id.textSavingsDescription;
      AppCompatTextView textSavingsDescription = rootView.findViewById(id);
      if (textSavingsDescription == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object already stored as
      // container.
      return new ActivityLinkBankAccountInfoBinding((ScrollView) rootView, buttonBack, buttonCancel,
          buttonLinkBankAccount, buttonSeeExample, container, imageHeader, progressAction,
          textGetExtraCentsTitle, textMainTitle, textNoFeesTitle, textSavingsDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
