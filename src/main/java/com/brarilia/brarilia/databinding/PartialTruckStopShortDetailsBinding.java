/*
 * Holds typed references to the three views of the partial_truck_stop_short_details layout. Both
 * inflate overloads build the tree and pass its root to bind. bind looks the views up in a fixed
 * order and throws a NullPointerException naming the first missing ID. Otherwise it casts the root
 * to ConstraintLayout and builds the instance through the private constructor.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialTruckStopShortDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGetDirections;

  @NonNull
  public final AppCompatTextView textCity;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  private PartialTruckStopShortDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGetDirections, @NonNull AppCompatTextView textCity,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.buttonGetDirections = buttonGetDirections;
    this.textCity = textCity;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTruckStopShortDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTruckStopShortDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind needs.
    // Attaching is done separately by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.partial_truck_stop_short_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTruckStopShortDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set to that view's ID, so the exception below
    // names exactly the missing view.
    missingId: {
      id = R.id.buttonGetDirections;
      MaterialButton buttonGetDirections = rootView.findViewById(R.id.buttonGetDirections);
      if (buttonGetDirections == null) {
        break missingId;
      }

      id = R.id.textCity;
      AppCompatTextView textCity = rootView.findViewById(R.id.textCity);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textTruckStopName;
      AppCompatTextView textTruckStopName = rootView.findViewById(R.id.textTruckStopName);
      if (textTruckStopName == null) {
        break missingId;
      }

      return new PartialTruckStopShortDetailsBinding((ConstraintLayout) rootView,
          buttonGetDirections, textCity, textTruckStopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
