/*
 * Binds the fragment_confirm_cancel_transaction layout to seven typed views: buttonNo and
 * buttonYes, a logo image, a background frame, a separator and two text views. inflate expands the
 * layout unattached and hands the root to bind. bind resolves the views by ID in field order and
 * throws a NullPointerException naming the first one it cannot find. When all lookups succeed, the
 * private constructor stores them with the ConstraintLayout root.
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

public final class FragmentConfirmCancelTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Held as a plain View, so the layout can use any view type for the separator.
   */
  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private FragmentConfirmCancelTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull AppCompatImageView imageLogo, @NonNull FrameLayout sectionBackground,
      @NonNull View separatorImage, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.imageLogo = imageLogo;
    this.sectionBackground = sectionBackground;
    this.separatorImage = separatorImage;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmCancelTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmCancelTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    // Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_cancel_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmCancelTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps to the throw with id still set to the failing ID. For example, if only
    // text_title is missing, six lookups pass and the message names text_title.
    missingId: {
      id = R.id.buttonNo;
      MaterialButton buttonNo = rootView.findViewById(id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      MaterialButton buttonYes = rootView.findViewById(id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.section_background;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separator_image;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentConfirmCancelTransactionBinding((ConstraintLayout) rootView, buttonNo,
          buttonYes, imageLogo, sectionBackground, separatorImage, textDescription, textTitle);
    }
    // getResourceName gives the package-qualified name, for example ending in id/button_yes style
    // text, so the exception shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
