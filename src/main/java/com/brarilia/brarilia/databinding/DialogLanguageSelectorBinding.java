/*
 * Binds the language-selector dialog layout to six typed child views, including a save button, a
 * progress bar and two text-input views. The layout is either inflated here or supplied by the
 * caller, and in both cases it reaches bind. bind resolves each view by id under the root, throws
 * on the first one that is absent, and otherwise builds an immutable holder. Code that shows the
 * dialog reads these public fields instead of repeating findViewById calls.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.CustomTextInput;

public final class DialogLanguageSelectorBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout, so bind's cast requires the layout's top-level view to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final CustomTextInput inputLanguage;

  /**
   * Must be a MaterialAutoCompleteTextView or a subclass, or bind fails at the assignment with
   * ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView inputLanguageOption;

  @NonNull
  public final ContentLoadingProgressBar progressSaveAction;

  @NonNull
  public final AppCompatTextView textChooseOne;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private so that instances come only from bind, after the null checks on every view.
   */
  private DialogLanguageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull CustomTextInput inputLanguage,
      @NonNull MaterialAutoCompleteTextView inputLanguageOption,
      @NonNull ContentLoadingProgressBar progressSaveAction, @NonNull AppCompatTextView textChooseOne,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.inputLanguage = inputLanguage;
    this.inputLanguageOption = inputLanguageOption;
    this.progressSaveAction = progressSaveAction;
    this.textChooseOne = textChooseOne;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The root gets default layout params once
   * some caller adds it to a container.
   */
  @NonNull
  public static DialogLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root that bind
    // expects, whatever the flag says.
    View root = inflater.inflate(R.layout.dialog_language_selector, parent, false);
    // If this is true, the parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run top to bottom, so when several views are absent only the first is reported. With
   * both buttonSave and textTitle missing, the exception names buttonSave.
   */
  @NonNull
  public static DialogLanguageSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputLanguage;
      CustomTextInput inputLanguage = rootView.findViewById(id);
      if (inputLanguage == null) {
        break missingId;
      }

      id = R.id.inputLanguageOption;
      MaterialAutoCompleteTextView inputLanguageOption = rootView.findViewById(id);
      if (inputLanguageOption == null) {
        break missingId;
      }

      id = R.id.progressSaveAction;
      ContentLoadingProgressBar progressSaveAction = rootView.findViewById(id);
      if (progressSaveAction == null) {
        break missingId;
      }

      id = R.id.textChooseOne;
      AppCompatTextView textChooseOne = rootView.findViewById(id);
      if (textChooseOne == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogLanguageSelectorBinding((ConstraintLayout) rootView, buttonSave, inputLanguage,
          inputLanguageOption, progressSaveAction, textChooseOne, textTitle);
    }
    // The id is turned into its resource name so the error message is readable; the
    // NullPointerException ends the call, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
