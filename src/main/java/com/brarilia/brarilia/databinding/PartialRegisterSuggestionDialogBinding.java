/*
 * Binds the register-suggestion dialog layout: two buttons, a logo, a background frame, two
 * separators, an email input, a title and a nested loading indicator under a ConstraintLayout
 * root. Both inflate overloads hand the inflated root to bind. bind checks nine child ids in
 * order, wraps the loading section in its own binding, and builds the holder once all are present.
 * The root is exposed twice, through getRoot and through the container field. The first missing id
 * ends the lookups with a NullPointerException naming it.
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
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class PartialRegisterSuggestionDialogBinding implements ViewBinding {
  /**
   * Holds the same object as container; both come from the one cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNotNow;

  @NonNull
  public final MaterialButton buttonNotify;

  /**
   * Not looked up by id: bind fills it with the root itself, so container == getRoot() for every
   * instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Holder for the included loading indicator, built by passing the view found under
   * section_loading to that class's bind, rather than the raw view.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorImage;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialRegisterSuggestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNotNow, @NonNull MaterialButton buttonNotify,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageLogo,
      @NonNull FrameLayout sectionBackground,
      @NonNull PartialCircularLoadingIndicatorBinding sectionLoading,
      @NonNull View separatorBottom, @NonNull View separatorImage,
      @NonNull TextInputLayout textInputEmail, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonNotNow = buttonNotNow;
    this.buttonNotify = buttonNotify;
    this.container = container;
    this.imageLogo = imageLogo;
    this.sectionBackground = sectionBackground;
    this.sectionLoading = sectionLoading;
    this.separatorBottom = separatorBottom;
    this.separatorImage = separatorImage;
    this.textInputEmail = textInputEmail;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialRegisterSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller positions the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialRegisterSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the dialog's own top view for bind, while a non-null
    // parent still provides layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.partial_register_suggestion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialRegisterSuggestionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so the failure path names the first absent view. For example,
      // with both buttons present but image_logo missing, the message ends in image_logo and the
      // remaining six ids are never searched.
      id = R.id.button_not_now;
      MaterialButton buttonNotNow = rootView.findViewById(id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.button_notify;
      MaterialButton buttonNotify = rootView.findViewById(id);
      if (buttonNotify == null) {
        break missingId;
      }

      // The cast happens mid-sequence, after the two button checks. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any missing-view error for the
      // later ids can be reported.
      ConstraintLayout container2 = (ConstraintLayout) rootView;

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

      id = R.id.section_loading;
      View sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }
      // Runs right after the null check and before the separator lookups, so any failure inside
      // the nested bind surfaces ahead of checks on the later ids.
      PartialCircularLoadingIndicatorBinding binding_sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoading);

      id = R.id.separator_bottom;
      View separatorBottom = rootView.findViewById(id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_image;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container2, which is the same
      // object.
      return new PartialRegisterSuggestionDialogBinding((ConstraintLayout) rootView, buttonNotNow,
          buttonNotify, container2, imageLogo, sectionBackground, binding_sectionLoading,
          separatorBottom, separatorImage, textInputEmail, textTitle);
    }
    // getResourceName gives package:type/entry, for example
    // "com.brarilia.brarilia:id/separator_image" when only that separator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
