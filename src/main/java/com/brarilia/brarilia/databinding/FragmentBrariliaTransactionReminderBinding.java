/*
 * Maps seven views of fragment_brarilia_transaction_reminder onto public final fields of a typed
 * holder: three buttons, a logo, a background frame, a separator and a description. Both inflate
 * overloads create the view tree and end in bind. bind looks up each id under the root and casts
 * it to its field's class. It then builds the holder through the private constructor, or throws a
 * NullPointerException naming the first id that matched nothing.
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

/**
 * Holds the views of fragment_brarilia_transaction_reminder. All seven are required and are looked
 * up once, at bind time.
 */
public final class FragmentBrariliaTransactionReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonCreateCode;

  @NonNull
  public final MaterialButton buttonViewCode;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Kept as plain View: bind stores the lookup result uncast, so a view of any class with this id
   * is accepted.
   */
  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textDescription;

  /**
   * Private, so bind, which has checked every argument for null, is the only way to get an
   * instance.
   */
  private FragmentBrariliaTransactionReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonCreateCode,
      @NonNull MaterialButton buttonViewCode, @NonNull AppCompatImageView imageLogo,
      @NonNull FrameLayout sectionBackground, @NonNull View separatorImage,
      @NonNull AppCompatTextView textDescription) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreateCode = buttonCreateCode;
    this.buttonViewCode = buttonViewCode;
    this.imageLogo = imageLogo;
    this.sectionBackground = sectionBackground;
    this.separatorImage = separatorImage;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container; the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentBrariliaTransactionReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrariliaTransactionReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so inflate returns the new root
    // rather than the parent. parent only supplies layout params, and the addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.fragment_brarilia_transaction_reminder, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrariliaTransactionReminderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the fields. That order fixes which id is reported when several
      // are missing; a view of the wrong class throws ClassCastException at its cast instead.
      id = R.id.button_cancel;
      MaterialButton buttonCancel = (MaterialButton) rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_create_code;
      MaterialButton buttonCreateCode = (MaterialButton) rootView.findViewById(id);
      if (buttonCreateCode == null) {
        break missingId;
      }

      id = R.id.button_view_code;
      MaterialButton buttonViewCode = (MaterialButton) rootView.findViewById(id);
      if (buttonViewCode == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = (AppCompatImageView) rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.section_background;
      FrameLayout sectionBackground = (FrameLayout) rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separator_image;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = (AppCompatTextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root class fails here
      // with ClassCastException.
      return new FragmentBrariliaTransactionReminderBinding((ConstraintLayout) rootView,
          buttonCancel, buttonCreateCode, buttonViewCode, imageLogo, sectionBackground,
          separatorImage, textDescription);
    }
    // id holds the first absent view in lookup order. For example, with both button_view_code and
    // text_description missing, the message names only button_view_code, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
