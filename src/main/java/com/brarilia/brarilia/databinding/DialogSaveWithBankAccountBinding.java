/*
 * Holds typed references to the sixteen views of the dialog layout offering to save with a bank
 * account: buttons, an icon, separators, a progress bar and seven text views. Both inflate
 * overloads create the view tree and hand its root to bind. bind checks the fifteen child ids one
 * after another and builds the binding only when all are present. When one is absent, the id that
 * failed is converted to its resource name and thrown as a NullPointerException. The binding only
 * stores references and adds no behaviour to the views it holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class DialogSaveWithBankAccountBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to ConstraintLayout, so the layout
   * must use one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddBankAccount;

  @NonNull
  public final MaterialButton buttonCancel;

  /**
   * Typed as AppCompatImageView, not MaterialButton. The view with this id must be an image view
   * or a subclass of one, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView buttonSkip;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * A ContentLoadingProgressBar; whatever view carries this id must be of that class or extend it.
   */
  @NonNull
  public final ContentLoadingProgressBar progressAction;

  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Held as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View separatorContent;

  @NonNull
  public final View separatorIcon;

  @NonNull
  public final AppCompatTextView textBankAccountSavings;

  @NonNull
  public final AppCompatTextView textBankAccountSavingsTitle;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textSavings;

  @NonNull
  public final AppCompatTextView textSavingsDescription;

  @NonNull
  public final AppCompatTextView textSavingsTitle;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Reached only from bind after all fifteen lookups succeeded, so every field is set to a
   * non-null view.
   */
  private DialogSaveWithBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddBankAccount, @NonNull MaterialButton buttonCancel,
      @NonNull AppCompatImageView buttonSkip, @NonNull AppCompatImageView imageIcon,
      @NonNull ContentLoadingProgressBar progressAction, @NonNull FrameLayout sectionBackground,
      @NonNull View separatorContent, @NonNull View separatorIcon,
      @NonNull AppCompatTextView textBankAccountSavings,
      @NonNull AppCompatTextView textBankAccountSavingsTitle,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textSavings,
      @NonNull AppCompatTextView textSavingsDescription,
      @NonNull AppCompatTextView textSavingsTitle, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonAddBankAccount = buttonAddBankAccount;
    this.buttonCancel = buttonCancel;
    this.buttonSkip = buttonSkip;
    this.imageIcon = imageIcon;
    this.progressAction = progressAction;
    this.sectionBackground = sectionBackground;
    this.separatorContent = separatorContent;
    this.separatorIcon = separatorIcon;
    this.textBankAccountSavings = textBankAccountSavings;
    this.textBankAccountSavingsTitle = textBankAccountSavingsTitle;
    this.textDescription = textDescription;
    this.textSavings = textSavings;
    this.textSavingsDescription = textSavingsDescription;
    this.textSavingsTitle = textSavingsTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static DialogSaveWithBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveWithBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With attach set to true it would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_save_with_bank_account, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the next id in id before searching, so when the block is left early, id still
   * names the view that was not found. The lookups run in the order listed, so the first absent
   * view wins. For example, if textSavings and textTitle are both missing, the error names
   * textSavings.
   */
  @NonNull
  public static DialogSaveWithBankAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAddBankAccount;
      MaterialButton buttonAddBankAccount = rootView.findViewById(id);
      if (buttonAddBankAccount == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      AppCompatImageView buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.progressAction;
      ContentLoadingProgressBar progressAction = rootView.findViewById(id);
      if (progressAction == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separatorContent;
      View separatorContent = rootView.findViewById(id);
      if (separatorContent == null) {
        break missingId;
      }

      id = R.id.separatorIcon;
      View separatorIcon = rootView.findViewById(id);
      if (separatorIcon == null) {
        break missingId;
      }

      id = R.id.textBankAccountSavings;
      AppCompatTextView textBankAccountSavings = rootView.findViewById(id);
      if (textBankAccountSavings == null) {
        break missingId;
      }

      id = R.id.textBankAccountSavingsTitle;
      AppCompatTextView textBankAccountSavingsTitle = rootView.findViewById(id);
      if (textBankAccountSavingsTitle == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textSavings;
      AppCompatTextView textSavings = rootView.findViewById(id);
      if (textSavings == null) {
        break missingId;
      }

      id = R.id.textSavingsDescription;
      AppCompatTextView textSavingsDescription = rootView.findViewById(id);
      if (textSavingsDescription == null) {
        break missingId;
      }

      id = R.id.textSavingsTitle;
      AppCompatTextView textSavingsTitle = rootView.findViewById(id);
      if (textSavingsTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven of them share the
      // AppCompatTextView type, so swapping two of those would still compile but would bind the
      // wrong views.
      return new DialogSaveWithBankAccountBinding((ConstraintLayout) rootView, buttonAddBankAccount,
          buttonCancel, buttonSkip, imageIcon, progressAction, sectionBackground, separatorContent,
          separatorIcon, textBankAccountSavings, textBankAccountSavingsTitle, textDescription,
          textSavings, textSavingsDescription, textSavingsTitle, textTitle);
    }
    // getResourceName yields a package:type/entry string, so the message ends with the id of the
    // missing view, for example id/progressAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
