/*
 * Wraps the stalker unit layout and exposes its button, its code Group, five text views and the
 * root ConstraintLayout. The root appears twice: as rootView behind getRoot and as the public
 * sectionStalkerView field. Inflation goes through bind, which checks the required children in
 * declaration order and throws a NullPointerException naming the first missing id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialStalkerUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonView;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references.
   */
  @NonNull
  public final Group groupCode;

  /**
   * Same object as rootView: bind takes it from the root itself instead of from a child lookup.
   */
  @NonNull
  public final ConstraintLayout sectionStalkerView;

  @NonNull
  public final AppCompatTextView textCode;

  @NonNull
  public final AppCompatTextView textCodeIndicator;

  @NonNull
  public final AppCompatTextView textCodesCount;

  @NonNull
  public final AppCompatTextView textState;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  private PartialStalkerUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonView, @NonNull Group groupCode,
      @NonNull ConstraintLayout sectionStalkerView, @NonNull AppCompatTextView textCode,
      @NonNull AppCompatTextView textCodeIndicator, @NonNull AppCompatTextView textCodesCount,
      @NonNull AppCompatTextView textState, @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.groupCode = groupCode;
    this.sectionStalkerView = sectionStalkerView;
    this.textCode = textCode;
    this.textCodeIndicator = textCodeIndicator;
    this.textCodesCount = textCodesCount;
    this.textState = textState;
    this.textTruckStopName = textTruckStopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialStalkerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialStalkerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which
    // bind needs. Attaching afterwards by hand requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.partial_stalker_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialStalkerUnitBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups are ordered. A break leaves id on the view that failed, and only that first failure
    // is reported.
    missingId: {
      id = R.id.button_view;
      MaterialButton buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.group_code;
      Group groupCode = rootView.findViewById(id);
      if (groupCode == null) {
        break missingId;
      }

      // No findViewById here: this section is the root view itself, so it is cast directly and id
      // is left unchanged. If the root is not a ConstraintLayout, the ClassCastException happens
      // at this point, before the remaining text views are checked.
      ConstraintLayout sectionStalkerView = (ConstraintLayout) rootView;

      id = R.id.text_code;
      AppCompatTextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_code_indicator;
      AppCompatTextView textCodeIndicator = rootView.findViewById(id);
      if (textCodeIndicator == null) {
        break missingId;
      }

      id = R.id.text_codes_count;
      AppCompatTextView textCodesCount = rootView.findViewById(id);
      if (textCodesCount == null) {
        break missingId;
      }

      id = R.id.text_state;
      AppCompatTextView textState = rootView.findViewById(id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and sectionStalkerView refer to the same
      // layout instance.
      return new PartialStalkerUnitBinding((ConstraintLayout) rootView, buttonView, groupCode,
          sectionStalkerView, textCode, textCodeIndicator, textCodesCount, textState,
          textTruckStopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
