/*
 * Binds the fragment_email_warning layout to seven typed views: a cancel button, a login button, a
 * logo image, a background frame, a separator and two text views. inflate expands the layout
 * unattached and hands its root to bind. bind resolves the views by ID in field order and throws a
 * NullPointerException naming the first missing ID. Once all views are found, the private
 * constructor stores them with the ConstraintLayout root.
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

public final class FragmentEmailWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Held as a plain View, so any view type can serve as the separator.
   */
  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Called only by bind, once every lookup has returned a view.
   */
  private FragmentEmailWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonLogin,
      @NonNull AppCompatImageView imageLogo, @NonNull FrameLayout sectionBackground,
      @NonNull View separatorImage, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonLogin = buttonLogin;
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
  public static FragmentEmailWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; attaching afterwards, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailWarningBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw with id set to that lookup's ID, so the return below
    // runs only when all seven views exist.
    missingId: {
      // The two button IDs are camelCase while the other five are snake_case, such as image_logo;
      // the layout must use exactly these names.
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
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

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentEmailWarningBinding((ConstraintLayout) rootView, buttonCancel, buttonLogin,
          imageLogo, sectionBackground, separatorImage, textDescription, textTitle);
    }
    // For example, if only separator_image is absent, four lookups succeed and the message names
    // separator_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
