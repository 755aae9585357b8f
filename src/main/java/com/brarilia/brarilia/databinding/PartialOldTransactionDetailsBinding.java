/*
 * Gives typed access to the views of the partial_old_transaction_details layout: a
 * ConstraintLayout root, three buttons, a separator, a location image and three text views.
 * inflate builds the layout and hands its root to bind, and bind can also be called directly on an
 * existing tree. bind searches the ids in a fixed order and returns an instance only when all
 * eight children are found, so every field of a returned object is non-null.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialOldTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSendReceipt;

  @NonNull
  public final MaterialButton buttonViewCode;

  @NonNull
  public final MaterialButton buttonViewTruckStop;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final AppCompatImageView imageLocation;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView textTransactionDetails;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been found.
   */
  private PartialOldTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSendReceipt, @NonNull MaterialButton buttonViewCode,
      @NonNull MaterialButton buttonViewTruckStop, @NonNull View firstSeparator,
      @NonNull AppCompatImageView imageLocation, @NonNull AppCompatTextView textLocation,
      @NonNull AppCompatTextView textTransactionDetails,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.buttonSendReceipt = buttonSendReceipt;
    this.buttonViewCode = buttonViewCode;
    this.buttonViewTruckStop = buttonViewTruckStop;
    this.firstSeparator = firstSeparator;
    this.imageLocation = imageLocation;
    this.textLocation = textLocation;
    this.textTransactionDetails = textTransactionDetails;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialOldTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialOldTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent, while parent, if given, still supplies its layout params. Attaching is done by hand
    // below so that bind gets the right view.
    View root = inflater.inflate(R.layout.partial_old_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialOldTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id;
    // only the success path returns from inside it.
    missingId: {
      id = R.id.button_send_receipt;
      MaterialButton buttonSendReceipt = rootView.findViewById(id);
      if (buttonSendReceipt == null) {
        break missingId;
      }

      id = R.id.button_view_code;
      MaterialButton buttonViewCode = rootView.findViewById(id);
      if (buttonViewCode == null) {
        break missingId;
      }

      id = R.id.button_view_truck_stop;
      MaterialButton buttonViewTruckStop = rootView.findViewById(id);
      if (buttonViewTruckStop == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.imageLocation;
      AppCompatImageView imageLocation = rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.textLocation;
      AppCompatTextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_transaction_details;
      AppCompatTextView textTransactionDetails = rootView.findViewById(id);
      if (textTransactionDetails == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new PartialOldTransactionDetailsBinding((ConstraintLayout) rootView, buttonSendReceipt,
          buttonViewCode, buttonViewTruckStop, firstSeparator, imageLocation, textLocation,
          textTransactionDetails, textTruckStopName);
    }
    // Example: if both of the first two buttons exist but button_view_truck_stop does not, id is
    // R.id.button_view_truck_stop and the message ends with its resource name,
    // package:id/button_view_truck_stop. Later views are not searched, so only the first missing
    // one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
