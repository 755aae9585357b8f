/*
 * Binds the item_fuel_code_report layout to thirteen typed children under a ConstraintLayout root:
 * a barrier, a button, three icons, a nested section, a separator and six texts. inflate creates
 * the tree unattached, attaches it by hand when asked, and hands it to bind. bind resolves each ID
 * in order and returns a binding only when every view exists. The first missing view aborts
 * binding with a NullPointerException that carries its resource name.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ItemFuelCodeReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierInfo;

  /**
   * The binding attaches no listener; callers set any click behaviour on this button through the
   * field.
   */
  @NonNull
  public final MaterialButton buttonViewCode;

  @NonNull
  public final AppCompatImageView imageGallons;

  @NonNull
  public final AppCompatImageView imageLocation;

  @NonNull
  public final AppCompatImageView imageMoney;

  /**
   * This is held as a container. Any of its children that appear among these fields are still
   * found from the root, because the lookup is recursive.
   */
  @NonNull
  public final ConstraintLayout sectionVoucherState;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView textCreatedAt;

  @NonNull
  public final AppCompatTextView textGallons;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView textMoney;

  @NonNull
  public final AppCompatTextView textStateLabel;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  private ItemFuelCodeReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierInfo, @NonNull MaterialButton buttonViewCode,
      @NonNull AppCompatImageView imageGallons, @NonNull AppCompatImageView imageLocation,
      @NonNull AppCompatImageView imageMoney, @NonNull ConstraintLayout sectionVoucherState,
      @NonNull View separator, @NonNull AppCompatTextView textCreatedAt,
      @NonNull AppCompatTextView textGallons, @NonNull AppCompatTextView textLocation,
      @NonNull AppCompatTextView textMoney, @NonNull AppCompatTextView textStateLabel,
      @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.barrierInfo = barrierInfo;
    this.buttonViewCode = buttonViewCode;
    this.imageGallons = imageGallons;
    this.imageLocation = imageLocation;
    this.imageMoney = imageMoney;
    this.sectionVoucherState = sectionVoucherState;
    this.separator = separator;
    this.textCreatedAt = textCreatedAt;
    this.textGallons = textGallons;
    this.textLocation = textLocation;
    this.textMoney = textMoney;
    this.textStateLabel = textStateLabel;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelCodeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelCodeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses the parent only for layout parameters, so root is always the
    // ConstraintLayout that bind casts, never the parent.
    View root = inflater.inflate(R.layout.item_fuel_code_report, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelCodeReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and reaches the throw, with id still holding the
    // ID whose lookup just returned null.
    missingId: {
      id = R.id.barrier_info;
      // findViewById checks the root and its whole subtree and returns the first view carrying the
      // ID, so duplicate IDs bind only the first one found.
      Barrier barrierInfo = rootView.findViewById(id);
      if (barrierInfo == null) {
        break missingId;
      }

      id = R.id.button_view_code;
      MaterialButton buttonViewCode = rootView.findViewById(id);
      if (buttonViewCode == null) {
        break missingId;
      }

      id = R.id.image_gallons;
      AppCompatImageView imageGallons = rootView.findViewById(id);
      if (imageGallons == null) {
        break missingId;
      }

      id = R.id.imageLocation;
      AppCompatImageView imageLocation = rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.image_money;
      AppCompatImageView imageMoney = rootView.findViewById(id);
      if (imageMoney == null) {
        break missingId;
      }

      id = R.id.section_voucher_state;
      ConstraintLayout sectionVoucherState = rootView.findViewById(id);
      if (sectionVoucherState == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_created_at;
      AppCompatTextView textCreatedAt = rootView.findViewById(id);
      if (textCreatedAt == null) {
        break missingId;
      }

      id = R.id.text_gallons;
      AppCompatTextView textGallons = rootView.findViewById(id);
      if (textGallons == null) {
        break missingId;
      }

      id = R.id.text_location;
      AppCompatTextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_money;
      AppCompatTextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.text_state_label;
      AppCompatTextView textStateLabel = rootView.findViewById(id);
      if (textStateLabel == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeeded. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new ItemFuelCodeReportBinding((ConstraintLayout) rootView, barrierInfo,
          buttonViewCode, imageGallons, imageLocation, imageMoney, sectionVoucherState, separator,
          textCreatedAt, textGallons, textLocation, textMoney, textStateLabel, textTruckStopName);
    }
    // For example, if text_money is absent, id is R.id.text_money here and the message ends with
    // its id/text_money resource name. Later lookups never run, so any other missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
