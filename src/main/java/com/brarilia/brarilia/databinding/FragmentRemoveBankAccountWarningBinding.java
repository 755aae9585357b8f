/*
 * Binds the remove-bank-account warning layout to typed fields. The inflate methods build the tree
 * from R.layout.fragment_remove_bank_account_warning, optionally add it to a parent, and then call
 * bind. bind finds seven child views by ID in a fixed order: two buttons, an icon, a FrameLayout,
 * a separator and two text views. It either returns a binding holding all of them or throws,
 * naming the first ID it could not find. Once built, the instance keeps the same view references
 * for its whole life.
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

public final class FragmentRemoveBankAccountWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Cast to FrameLayout in bind, so the view under section_background must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Typed as plain View, so no cast is made and the layout may use any view class for it.
   */
  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentRemoveBankAccountWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonRemove,
      @NonNull AppCompatImageView imageIcon, @NonNull FrameLayout sectionBackground,
      @NonNull View separatorImage, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonRemove = buttonRemove;
    this.imageIcon = imageIcon;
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
  public static FragmentRemoveBankAccountWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached; the caller places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveBankAccountWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; attaching happens in the following step, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remove_bank_account_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveBankAccountWarningBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each findViewById, so when a null check breaks out, id still holds
    // the ID that failed; the message thrown below is built from it.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = (MaterialButton) rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      MaterialButton buttonRemove = (MaterialButton) rootView.findViewById(id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = (AppCompatImageView) rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.section_background;
      // findViewById searches the root and all of its descendants, so this view can sit at any
      // depth in the layout.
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

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; if the root is not a ConstraintLayout, the
      // cast throws a ClassCastException.
      return new FragmentRemoveBankAccountWarningBinding((ConstraintLayout) rootView, buttonCancel,
          buttonRemove, imageIcon, sectionBackground, separatorImage, textDescription, textTitle);
    }
    // Converts the failing numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
