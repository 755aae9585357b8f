package com.brarilia.brarilia.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

/**
 * The load board's search form: pick-up and drop-off places, their dates, the pick-up radius and
 * the search button (included in fragment_load_board as section_find_loads).
 */
public final class PartialFindLoadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFindLoads;

  @NonNull
  public final TextInputLayout inputDropOffDate;

  @NonNull
  public final TextInputEditText inputDropOffLocationName;

  @NonNull
  public final TextInputLayout inputPickUpDate;

  @NonNull
  public final TextInputEditText inputPickUpLocationName;

  @NonNull
  public final MaterialAutoCompleteTextView inputPickUpRadiusText;

  private PartialFindLoadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFindLoads, @NonNull TextInputLayout inputDropOffDate,
      @NonNull TextInputEditText inputDropOffLocationName, @NonNull TextInputLayout inputPickUpDate,
      @NonNull TextInputEditText inputPickUpLocationName,
      @NonNull MaterialAutoCompleteTextView inputPickUpRadiusText) {
    this.rootView = rootView;
    this.buttonFindLoads = buttonFindLoads;
    this.inputDropOffDate = inputDropOffDate;
    this.inputDropOffLocationName = inputDropOffLocationName;
    this.inputPickUpDate = inputPickUpDate;
    this.inputPickUpLocationName = inputPickUpLocationName;
    this.inputPickUpRadiusText = inputPickUpRadiusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindLoadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_find_loads;
      MaterialButton buttonFindLoads = rootView.findViewById(id);
      if (buttonFindLoads == null) {
        break missingId;
      }
      id = R.id.input_drop_off_date;
      TextInputLayout inputDropOffDate = rootView.findViewById(id);
      if (inputDropOffDate == null) {
        break missingId;
      }
      id = R.id.input_drop_off_location_name;
      TextInputEditText inputDropOffLocationName = rootView.findViewById(id);
      if (inputDropOffLocationName == null) {
        break missingId;
      }
      id = R.id.input_pick_up_date;
      TextInputLayout inputPickUpDate = rootView.findViewById(id);
      if (inputPickUpDate == null) {
        break missingId;
      }
      id = R.id.input_pick_up_location_name;
      TextInputEditText inputPickUpLocationName = rootView.findViewById(id);
      if (inputPickUpLocationName == null) {
        break missingId;
      }
      id = R.id.input_pick_up_radius_text;
      MaterialAutoCompleteTextView inputPickUpRadiusText = rootView.findViewById(id);
      if (inputPickUpRadiusText == null) {
        break missingId;
      }
      return new PartialFindLoadsBinding((ConstraintLayout) rootView, buttonFindLoads,
          inputDropOffDate, inputDropOffLocationName, inputPickUpDate, inputPickUpLocationName,
          inputPickUpRadiusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
