/*
 * Gives typed access to the views of the item_reservation layout so callers can reach each one
 * without repeated id lookups. inflate builds the view tree from that layout and passes its root
 * to bind. bind finds ten child views by id, checks that each one is present, and stores them with
 * the ConstraintLayout root in a new instance. Callers either inflate a fresh tree or call bind on
 * a tree they already hold. Either way, getRoot returns the top view of that tree, which is the
 * view the host attaches or returns.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Every field is final and is set once in the constructor, so a binding always refers to the views
 * of the single tree it was built from.
 */
public final class ItemReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonCancelReservation;

  @NonNull
  public final View buttonMiddleSeparator;

  @NonNull
  public final View buttonTopSeparator;

  @NonNull
  public final AppCompatTextView buttonViewTruckStop;

  @NonNull
  public final Group groupExpirationIndicator;

  @NonNull
  public final AppCompatImageView imageClick;

  @NonNull
  public final AppCompatImageView imageFuel;

  @NonNull
  public final AppCompatTextView textExpirationTime;

  @NonNull
  public final AppCompatTextView textGallons;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private ItemReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonCancelReservation, @NonNull View buttonMiddleSeparator,
      @NonNull View buttonTopSeparator, @NonNull AppCompatTextView buttonViewTruckStop,
      @NonNull Group groupExpirationIndicator, @NonNull AppCompatImageView imageClick,
      @NonNull AppCompatImageView imageFuel, @NonNull AppCompatTextView textExpirationTime,
      @NonNull AppCompatTextView textGallons, @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.buttonCancelReservation = buttonCancelReservation;
    this.buttonMiddleSeparator = buttonMiddleSeparator;
    this.buttonTopSeparator = buttonTopSeparator;
    this.buttonViewTruckStop = buttonViewTruckStop;
    this.groupExpirationIndicator = groupExpirationIndicator;
    this.imageClick = imageClick;
    this.imageFuel = imageFuel;
    this.textExpirationTime = textExpirationTime;
    this.textGallons = textGallons;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false here keeps the
    // returned view the layout's own root rather than parent, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.item_reservation, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in a fixed order, so when several views are absent the exception names the first
    // one checked, starting with button_cancel_reservation.
    missingId: {
      id = R.id.button_cancel_reservation;
      // findViewById searches rootView and its descendants. Assigning the result to
      // AppCompatTextView casts it, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      AppCompatTextView buttonCancelReservation = rootView.findViewById(id);
      if (buttonCancelReservation == null) {
        break missingId;
      }

      id = R.id.button_middle_separator;
      View buttonMiddleSeparator = rootView.findViewById(id);
      if (buttonMiddleSeparator == null) {
        break missingId;
      }

      id = R.id.button_top_separator;
      View buttonTopSeparator = rootView.findViewById(id);
      if (buttonTopSeparator == null) {
        break missingId;
      }

      id = R.id.button_view_truck_stop;
      AppCompatTextView buttonViewTruckStop = rootView.findViewById(id);
      if (buttonViewTruckStop == null) {
        break missingId;
      }

      id = R.id.group_expiration_indicator;
      Group groupExpirationIndicator = rootView.findViewById(id);
      if (groupExpirationIndicator == null) {
        break missingId;
      }

      id = R.id.image_click;
      AppCompatImageView imageClick = rootView.findViewById(id);
      if (imageClick == null) {
        break missingId;
      }

      id = R.id.image_fuel;
      AppCompatImageView imageFuel = rootView.findViewById(id);
      if (imageFuel == null) {
        break missingId;
      }

      id = R.id.text_expiration_time;
      AppCompatTextView textExpirationTime = rootView.findViewById(id);
      if (textExpirationTime == null) {
        break missingId;
      }

      id = R.id.text_gallons;
      AppCompatTextView textGallons = rootView.findViewById(id);
      if (textGallons == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. The cast requires the layout root to
      // be a ConstraintLayout.
      return new ItemReservationBinding((ConstraintLayout) rootView, buttonCancelReservation,
          buttonMiddleSeparator, buttonTopSeparator, buttonViewTruckStop, groupExpirationIndicator,
          imageClick, imageFuel, textExpirationTime, textGallons, textTruckStopName);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
