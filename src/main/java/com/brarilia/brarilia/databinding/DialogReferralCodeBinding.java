package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of dialog_referral_code that its callers look up.
 */
public final class DialogReferralCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final MaterialButton buttonNoReferralCode;

  @NonNull
  public final GuidelineProgressBinding sectionLoading;

  @NonNull
  public final TextInputLayout textInputReferralCode;

  @NonNull
  public final AppCompatTextView textReferralLabel;

  @NonNull
  public final AppCompatTextView textReferralTitle;

  public DialogReferralCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonDone, @NonNull MaterialButton buttonNoReferralCode, @NonNull GuidelineProgressBinding sectionLoading, @NonNull TextInputLayout textInputReferralCode, @NonNull AppCompatTextView textReferralLabel, @NonNull AppCompatTextView textReferralTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonNoReferralCode = buttonNoReferralCode;
    this.sectionLoading = sectionLoading;
    this.textInputReferralCode = textInputReferralCode;
    this.textReferralLabel = textReferralLabel;
    this.textReferralTitle = textReferralTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_done;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_no_referral_code;
      MaterialButton buttonNoReferralCode = rootView.findViewById(id);
      if (buttonNoReferralCode == null) {
        break missingId;
      }

      id = R.id.sectionLoading;
      View sectionLoadingView = rootView.findViewById(id);
      if (sectionLoadingView == null) {
        break missingId;
      }
      GuidelineProgressBinding sectionLoading = GuidelineProgressBinding.bind(sectionLoadingView);

      id = R.id.text_input_referral_code;
      TextInputLayout textInputReferralCode = rootView.findViewById(id);
      if (textInputReferralCode == null) {
        break missingId;
      }

      id = R.id.text_referral_label;
      AppCompatTextView textReferralLabel = rootView.findViewById(id);
      if (textReferralLabel == null) {
        break missingId;
      }

      id = R.id.text_referral_title;
      AppCompatTextView textReferralTitle = rootView.findViewById(id);
      if (textReferralTitle == null) {
        break missingId;
      }

      return new DialogReferralCodeBinding((ConstraintLayout) rootView, buttonDone, buttonNoReferralCode, sectionLoading, textInputReferralCode, textReferralLabel, textReferralTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
