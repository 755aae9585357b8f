package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of activity_activate_card: the card's last four digits and expiry date, the activate and cancel buttons, and the loading section.
 */
public final class ActivityActivateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final TextInputLayout textInputLastFourDigits;

  @NonNull
  public final TextInputLayout textInputZipCode;

  @NonNull
  public final MaterialButton buttonActivate;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingContainer;

  private ActivityActivateCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textDescription,
      @NonNull TextInputLayout textInputLastFourDigits,
      @NonNull TextInputLayout textInputZipCode,
      @NonNull MaterialButton buttonActivate,
      @NonNull MaterialButton buttonCancel,
      @NonNull PartialCircularLoadingIndicatorBinding loadingContainer) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.textInputLastFourDigits = textInputLastFourDigits;
    this.textInputZipCode = textInputZipCode;
    this.buttonActivate = buttonActivate;
    this.buttonCancel = buttonCancel;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateCardBinding bind(@NonNull View rootView) {
    // The first missing view ends the block, and only its id appears in the error.
    int id;
    missingId: {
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

      id = R.id.text_input_last_four_digits;
      TextInputLayout textInputLastFourDigits = rootView.findViewById(id);
      if (textInputLastFourDigits == null) {
        break missingId;
      }

      id = R.id.text_input_zip_code;
      TextInputLayout textInputZipCode = rootView.findViewById(id);
      if (textInputZipCode == null) {
        break missingId;
      }

      id = R.id.button_activate;
      MaterialButton buttonActivate = rootView.findViewById(id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.loading_container;
      View loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_loadingContainer = PartialCircularLoadingIndicatorBinding.bind(loadingContainer);

      return new ActivityActivateCardBinding((LinearLayout) rootView, textTitle, textDescription, textInputLastFourDigits, textInputZipCode, buttonActivate, buttonCancel, binding_loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
