/*
 * Binds the views of the partial_first_time_promo layout to typed public fields: header and logo
 * images, title and description text, email and phone inputs, a progress bar, and cancel and done
 * buttons. bind looks up thirteen IDs in order. Most of them use snake_case resource names while
 * the fields use camelCase, so here a field's name does not equal its ID. The first lookup that
 * returns null ends bind with a NullPointerException naming that ID; otherwise the private
 * constructor stores all the views.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class PartialFirstTimePromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the element with ID background must be a FrameLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final Barrier barrierTextInput;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final AppCompatImageView imageHeader;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * An androidx ContentLoadingProgressBar, whose show and hide calls wait briefly so that very
   * short operations do not flash the bar.
   */
  @NonNull
  public final ContentLoadingProgressBar progressLoadingAction;

  @NonNull
  public final View separatorHeader;

  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textDescription;

  /**
   * The Material TextInputLayout wrapper, not the EditText inside it; callers reach the entered
   * text through it, for example through getEditText.
   */
  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private PartialFirstTimePromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull Barrier barrierTextInput,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonDone,
      @NonNull AppCompatImageView imageHeader, @NonNull AppCompatImageView imageLogo,
      @NonNull ContentLoadingProgressBar progressLoadingAction, @NonNull View separatorHeader,
      @NonNull View separatorImage, @NonNull AppCompatTextView textDescription,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputPhone,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.background = background;
    this.barrierTextInput = barrierTextInput;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.imageHeader = imageHeader;
    this.imageLogo = imageLogo;
    this.progressLoadingAction = progressLoadingAction;
    this.separatorHeader = separatorHeader;
    this.separatorImage = separatorImage;
    this.textDescription = textDescription;
    this.textInputEmail = textInputEmail;
    this.textInputPhone = textInputPhone;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFirstTimePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFirstTimePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.partial_first_time_promo, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFirstTimePromoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the message after the block names the first view that was
    // not found.
    int id;
    // Labeled block: any null lookup breaks out past the constructor call to the exception. The
    // return is reached only when all thirteen views exist.
    missingId: {
      id = R.id.background;
      // findViewById searches rootView and its descendants. Because the lookups run in this order,
      // an absent background is reported before any later absent ID.
      FrameLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.barrierTextInput;
      Barrier barrierTextInput = rootView.findViewById(id);
      if (barrierTextInput == null) {
        break missingId;
      }

      // These IDs must be the IDs the resources give these views, or findViewById returns
      // null and bind throws.
      id = R.id.button_cancel;
      // The field buttonCancel is filled from R.id.button_cancel, so renaming the layout ID means
      // changing the id line above; the field name can stay as it is.
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_done;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.image_header;
      AppCompatImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.progress_loading_action;
      ContentLoadingProgressBar progressLoadingAction = rootView.findViewById(id);
      if (progressLoadingAction == null) {
        break missingId;
      }

      id = R.id.separator_header;
      View separatorHeader = rootView.findViewById(id);
      if (separatorHeader == null) {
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

      id = R.id.text_input_email;
      // Cast to TextInputLayout, so this ID must belong to the wrapper; an inner EditText carrying
      // it would throw ClassCastException.
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast runs after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PartialFirstTimePromoBinding((ConstraintLayout) rootView, background,
          barrierTextInput, buttonCancel, buttonDone, imageHeader, imageLogo,
          progressLoadingAction, separatorHeader, separatorImage, textDescription, textInputEmail,
          textInputPhone, textTitle);
    }
    // Resolves the numeric ID to a name such as com.brarilia.brarilia:id/text_input_phone for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
