/*
 * Wraps the inflated fragment_brarilia_card_link_bank_account layout in an object holding typed
 * references to two buttons, an image and two text views. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child once by id and hands them all to the
 * private constructor, so callers read fields instead of repeating lookups. The references are
 * final and tied to the one tree bind received.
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

/**
 * Holds the root and five child views of fragment_brarilia_card_link_bank_account. All of them must
 * be present for an instance to exist.
 */
public final class FragmentBrariliaCardLinkBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final AppCompatImageView imageBrariliaCard;

  @NonNull
  public final AppCompatTextView textLinkBankAccount;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentBrariliaCardLinkBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonContinue,
      @NonNull AppCompatImageView imageBrariliaCard, @NonNull AppCompatTextView textLinkBankAccount,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.imageBrariliaCard = imageBrariliaCard;
    this.textLinkBankAccount = textLinkBankAccount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrariliaCardLinkBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height stay unapplied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrariliaCardLinkBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent is still used to generate
    // layout params for the root, and the next step does the attaching.
    View root = inflater.inflate(R.layout.fragment_brarilia_card_link_bank_account, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are matched exactly as spelled, mixing snake_case and camelCase (button_cancel,
   * imageBrariliaCard, textLinkBankAccount). Renaming one in the layout makes this throw on that
   * view.
   */
  @NonNull
  public static FragmentBrariliaCardLinkBankAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_cancel;
      // findViewById searches rootView and its descendants. If a view of another class has this
      // id, the implicit cast on this assignment throws ClassCastException before the null check
      // runs.
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.imageBrariliaCard;
      AppCompatImageView imageBrariliaCard = rootView.findViewById(id);
      if (imageBrariliaCard == null) {
        break missingId;
      }

      id = R.id.textLinkBankAccount;
      AppCompatTextView textLinkBankAccount = rootView.findViewById(id);
      if (textLinkBankAccount == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; bind on any other
      // root throws ClassCastException.
      return new FragmentBrariliaCardLinkBankAccountBinding((ConstraintLayout) rootView,
          buttonCancel, buttonContinue, imageBrariliaCard, textLinkBankAccount, textTitle);
    }
    // id still holds the lookup that failed, so getResourceName returns its full
    // package:type/entry name. A missing text_title, for example, yields a name ending in
    // :id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
