package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * Binds partial_update_parking, the fuel-code screen's prompt to report the stop's parking, with the
 * thank-you text that replaces it once reported.
 */
public final class PartialUpdateParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final MaterialButton buttonUpdateParking;

  @NonNull
  public final AppCompatTextView textThanks;

  private PartialUpdateParkingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textDescription,
      @NonNull MaterialButton buttonUpdateParking, @NonNull AppCompatTextView textThanks) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.buttonUpdateParking = buttonUpdateParking;
    this.textThanks = textThanks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialUpdateParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialUpdateParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_update_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialUpdateParkingBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found.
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

      id = R.id.button_update_parking;
      MaterialButton buttonUpdateParking = rootView.findViewById(id);
      if (buttonUpdateParking == null) {
        break missingId;
      }

      id = R.id.text_thanks;
      AppCompatTextView textThanks = rootView.findViewById(id);
      if (textThanks == null) {
        break missingId;
      }

      return new PartialUpdateParkingBinding((LinearLayout) rootView, textTitle, textDescription,
          buttonUpdateParking, textThanks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
