/*
 * Exposes the authorization checkout layout as typed fields: nine views found by id under the
 * root, plus a nested binding for the update-parking section. Both inflate overloads lead to bind.
 * bind runs ten lookups in a fixed order; for the parking section it finds the section's root by
 * id and passes it to PartialUpdateParkingBinding.bind. Only when every lookup succeeds does the
 * private constructor copy the results into final fields, so a built instance has no null field,
 * and getRoot returns the ConstraintLayout that was searched.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Binding for partial_fragment_checkout_brarilia_pay_authorization. It is constructed only through
 * bind, which first confirms that all nine views exist.
 */
public final class PartialFragmentCheckoutBrariliaPayAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final AppCompatImageView imageCollapse;

  @NonNull
  public final AppCompatImageView imageTruck;

  @NonNull
  public final AppCompatTextView textCode;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTruckStopLocation;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  /**
   * Unlike the other fields this holds a binding object, not a view; bind builds it from the view
   * whose id is section_update_parking.
   */
  @NonNull
  public final PartialUpdateParkingBinding sectionUpdateParking;

  /**
   * Receives the parking section already bound, so whatever PartialUpdateParkingBinding.bind does
   * has finished before any field here is set.
   */
  private PartialFragmentCheckoutBrariliaPayAuthorizationBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton buttonClose,
      @NonNull View firstSeparator, @NonNull AppCompatImageView imageCollapse,
      @NonNull AppCompatImageView imageTruck, @NonNull AppCompatTextView textCode,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textTruckStopLocation,
      @NonNull AppCompatTextView textTruckStopName,
      @NonNull PartialUpdateParkingBinding sectionUpdateParking) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.firstSeparator = firstSeparator;
    this.imageCollapse = imageCollapse;
    this.imageTruck = imageTruck;
    this.textCode = textCode;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.textTruckStopLocation = textTruckStopLocation;
    this.textTruckStopName = textTruckStopName;
    this.sectionUpdateParking = sectionUpdateParking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; placing getRoot into a hierarchy is up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root, not the
    // parent; parent serves only to shape layout params. With attachToParent true and a null
    // parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.partial_fragment_checkout_brarilia_pay_authorization,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayAuthorizationBinding bind(
      @NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent only the first one tried
      // is named in the exception.
      id = R.id.button_close;
      AppCompatImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.image_collapse;
      AppCompatImageView imageCollapse = rootView.findViewById(id);
      if (imageCollapse == null) {
        break missingId;
      }

      id = R.id.image_truck;
      AppCompatImageView imageTruck = rootView.findViewById(id);
      if (imageTruck == null) {
        break missingId;
      }

      id = R.id.text_code;
      AppCompatTextView textCode = rootView.findViewById(id);
      if (textCode == null) {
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

      id = R.id.text_truck_stop_location;
      AppCompatTextView textTruckStopLocation = rootView.findViewById(id);
      if (textTruckStopLocation == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      id = R.id.section_update_parking;
      // Fetched as a plain View because only its presence matters here; the typed wrapper comes
      // from the nested bind on the next step.
      View sectionUpdateParking = rootView.findViewById(id);
      if (sectionUpdateParking == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null; any exception it
      // raises leaves this method directly instead of going through the missing-id message below.
      PartialUpdateParkingBinding binding_sectionUpdateParking = PartialUpdateParkingBinding.bind(sectionUpdateParking);

      // The cast assumes the layout's top-level element is a ConstraintLayout; binding any other
      // kind of view fails here with ClassCastException.
      return new PartialFragmentCheckoutBrariliaPayAuthorizationBinding((ConstraintLayout) rootView,
          buttonClose, firstSeparator, imageCollapse, imageTruck, textCode, textDescription,
          textTitle, textTruckStopLocation, textTruckStopName, binding_sectionUpdateParking);
    }
    // The full resource name is reported, e.g. "com.brarilia.brarilia:id/text_code" when the code
    // text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception abandons the whole binding, so none of the views found before the missing one
    // are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
