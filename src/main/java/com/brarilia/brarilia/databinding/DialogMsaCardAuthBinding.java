package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of dialog_msa_card_auth: the spend card lock dialog's icon, texts, toggle and cancel buttons, and its loading section.
 */
public final class DialogMsaCardAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final MaterialButton buttonToggleCard;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding sectionLoading;

  private DialogMsaCardAuthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageIcon,
      @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textDescription,
      @NonNull MaterialButton buttonToggleCard,
      @NonNull MaterialButton buttonCancel,
      @NonNull PartialCircularLoadingIndicatorBinding sectionLoading) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.buttonToggleCard = buttonToggleCard;
    this.buttonCancel = buttonCancel;
    this.sectionLoading = sectionLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsaCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsaCardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_msa_card_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsaCardAuthBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
      id = R.id.image_icon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.button_toggle_card;
      MaterialButton buttonToggleCard = rootView.findViewById(id);
      if (buttonToggleCard == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.section_loading;
      View sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_sectionLoading = PartialCircularLoadingIndicatorBinding.bind(sectionLoading);

      return new DialogMsaCardAuthBinding((LinearLayout) rootView, imageIcon, textTitle, textDescription, buttonToggleCard, buttonCancel, binding_sectionLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
