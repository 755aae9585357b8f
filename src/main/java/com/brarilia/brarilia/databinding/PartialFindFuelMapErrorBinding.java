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

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Binds partial_find_fuel_map_error, the map's error panel (icon, texts and a retry button).
 */
public final class PartialFindFuelMapErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView newImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialButton buttonSubmit;

  private PartialFindFuelMapErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView newImage, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView titleText, @NonNull MaterialButton buttonSubmit) {
    this.rootView = rootView;
    this.newImage = newImage;
    this.messageText = messageText;
    this.titleText = titleText;
    this.buttonSubmit = buttonSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelMapErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelMapErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_find_fuel_map_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelMapErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newImage;
      AppCompatImageView newImage = rootView.findViewById(id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      return new PartialFindFuelMapErrorBinding((LinearLayout) rootView, newImage, messageText,
          titleText, buttonSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
