package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import app.rive.runtime.kotlin.RiveAnimationView;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of dialog_unlock_deals, the onboarding page that asks for the location.
 */
public final class DialogUnlockDealsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final RiveAnimationView imageIcon;

  @NonNull
  public final AppCompatImageView imageLocation;

  @NonNull
  public final ContentLoadingProgressBar progressAction;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTitleTruckSafeNavigation;

  public DialogUnlockDealsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonContinue, @NonNull RiveAnimationView imageIcon, @NonNull AppCompatImageView imageLocation, @NonNull ContentLoadingProgressBar progressAction, @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textTitleTruckSafeNavigation) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.imageIcon = imageIcon;
    this.imageLocation = imageLocation;
    this.progressAction = progressAction;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.textTitleTruckSafeNavigation = textTitleTruckSafeNavigation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockDealsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID, so that the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.image_icon;
      RiveAnimationView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_location;
      AppCompatImageView imageLocation = rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.progress_action;
      ContentLoadingProgressBar progressAction = rootView.findViewById(id);
      if (progressAction == null) {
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

      id = R.id.text_title_truck_safe_navigation;
      AppCompatTextView textTitleTruckSafeNavigation = rootView.findViewById(id);
      if (textTitleTruckSafeNavigation == null) {
        break missingId;
      }

      return new DialogUnlockDealsBinding((ScrollView) rootView, buttonCancel, buttonContinue, imageIcon, imageLocation, progressAction, textDescription, textTitle, textTitleTruckSafeNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
