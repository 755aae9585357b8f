/*
 * Exposes the ten named child views of the bumper dialog layout, a done button, three images, a
 * background section, a separator and four text views, as typed, non-null fields over a
 * ConstraintLayout root. Both inflate overloads create the view tree and then rely on bind for
 * every lookup. bind searches the root's subtree for each id in turn and throws on the first one
 * that is absent, so a binding exists only when all ten were found. Many of this layout's ids use
 * snake_case while the fields use camelCase, which matters when an id is searched for by name.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class FragmentBumperDialogBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type is ConstraintLayout rather than
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final AppCompatImageView imageFirstItem;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatImageView imageThirdItem;

  @NonNull
  public final FrameLayout sectionBackground;

  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textAboutToSave;

  @NonNull
  public final AppCompatTextView textCreditCards;

  @NonNull
  public final AppCompatTextView textFees;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Called only by bind once every view is found, so none of the stored references can be null.
   */
  private FragmentBumperDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull AppCompatImageView imageFirstItem,
      @NonNull AppCompatImageView imageLogo, @NonNull AppCompatImageView imageThirdItem,
      @NonNull FrameLayout sectionBackground, @NonNull View separatorImage,
      @NonNull AppCompatTextView textAboutToSave, @NonNull AppCompatTextView textCreditCards,
      @NonNull AppCompatTextView textFees, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.imageFirstItem = imageFirstItem;
    this.imageLogo = imageLogo;
    this.imageThirdItem = imageThirdItem;
    this.sectionBackground = sectionBackground;
    this.separatorImage = separatorImage;
    this.textAboutToSave = textAboutToSave;
    this.textCreditCards = textCreditCards;
    this.textFees = textFees;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container; the caller adds getRoot() to one later.
   */
  @NonNull
  public static FragmentBumperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBumperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout root. The parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_bumper_dialog, parent, false);
    // Passing true with a null parent fails at addView, so a parent is needed whenever attaching
    // is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of the checks decides which id is reported. For example, if image_logo and text_fees are
   * both absent, the error names image_logo because it is searched first.
   */
  @NonNull
  public static FragmentBumperDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonDone;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case, and each field is the camelCase form of its id, so
      // image_first_item is held as imageFirstItem. Renaming an id in the layout means changing it
      // here too.
      id = R.id.image_first_item;
      AppCompatImageView imageFirstItem = rootView.findViewById(id);
      if (imageFirstItem == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_third_item;
      AppCompatImageView imageThirdItem = rootView.findViewById(id);
      if (imageThirdItem == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view may carry this id.
      id = R.id.separator_image;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
        break missingId;
      }

      id = R.id.textAboutToSave;
      AppCompatTextView textAboutToSave = rootView.findViewById(id);
      if (textAboutToSave == null) {
        break missingId;
      }

      id = R.id.text_credit_cards;
      AppCompatTextView textCreditCards = rootView.findViewById(id);
      if (textCreditCards == null) {
        break missingId;
      }

      id = R.id.text_fees;
      AppCompatTextView textFees = rootView.findViewById(id);
      if (textFees == null) {
        break missingId;
      }

      // Whatever view carries this id in this layout must be an AppCompatTextView.
      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a ConstraintLayout throws
      // ClassCastException only after all the child lookups have passed.
      return new FragmentBumperDialogBinding((ConstraintLayout) rootView, buttonDone,
          imageFirstItem, imageLogo, imageThirdItem, sectionBackground, separatorImage,
          textAboutToSave, textCreditCards, textFees, textTitle);
    }
    // The failing int id is turned into its resource name, so the message ends with, for example,
    // id/text_fees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
