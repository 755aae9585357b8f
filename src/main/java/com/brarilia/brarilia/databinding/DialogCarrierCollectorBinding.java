/*
 * Binds the carrier collector dialog: carrier-name and USDOT-number input fields, save, cancel and
 * skip controls, a progress bar for a pending action, and an icon, separator, title and
 * background. inflate builds dialog_carrier_collector and hands the root to bind, which looks up
 * the ten views in order and returns them in one holder. A missing view stops bind with a
 * NullPointerException naming that id.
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
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class DialogCarrierCollectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Typed as AppCompatImageView, so callers get image methods here, not button ones.
   */
  @NonNull
  public final AppCompatImageView buttonSkip;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * TextInputLayout wraps the text field; the entered text is reached through its getEditText, not
   * through this view directly.
   */
  @NonNull
  public final TextInputLayout inputCarrierName;

  @NonNull
  public final TextInputLayout inputUSDOTNumber;

  /**
   * ContentLoadingProgressBar's show and hide delay their effect so that a brief action does not
   * make the bar flash.
   */
  @NonNull
  public final ContentLoadingProgressBar progressAction;

  @NonNull
  public final FrameLayout sectionBackground;

  @NonNull
  public final View separatorIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  private DialogCarrierCollectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull AppCompatImageView buttonSkip, @NonNull AppCompatImageView imageIcon,
      @NonNull TextInputLayout inputCarrierName, @NonNull TextInputLayout inputUSDOTNumber,
      @NonNull ContentLoadingProgressBar progressAction, @NonNull FrameLayout sectionBackground,
      @NonNull View separatorIcon, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.buttonSkip = buttonSkip;
    this.imageIcon = imageIcon;
    this.inputCarrierName = inputCarrierName;
    this.inputUSDOTNumber = inputUSDOTNumber;
    this.progressAction = progressAction;
    this.sectionBackground = sectionBackground;
    this.separatorIcon = separatorIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarrierCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarrierCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment happens in the next check, which needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_carrier_collector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarrierCollectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the one that was not found.
    int id;
    // Several ids here (button_cancel, image_icon, text_title) are also used by
    // DialogConfirmationModalBinding; lookups stay within rootView, so the two layouts do not
    // clash.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      AppCompatImageView buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.inputCarrierName;
      TextInputLayout inputCarrierName = rootView.findViewById(id);
      if (inputCarrierName == null) {
        break missingId;
      }

      id = R.id.inputUSDOTNumber;
      TextInputLayout inputUSDOTNumber = rootView.findViewById(id);
      if (inputUSDOTNumber == null) {
        break missingId;
      }

      id = R.id.progress_action;
      ContentLoadingProgressBar progressAction = rootView.findViewById(id);
      if (progressAction == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separatorIcon;
      View separatorIcon = rootView.findViewById(id);
      if (separatorIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new DialogCarrierCollectorBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSave, buttonSkip, imageIcon, inputCarrierName, inputUSDOTNumber, progressAction,
          sectionBackground, separatorIcon, textTitle);
    }
    // id is the first missing lookup; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
