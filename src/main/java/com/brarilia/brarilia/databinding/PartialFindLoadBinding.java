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
 * the search button (included in fragment_load_board as include_find_load).
 */
public final class PartialFindLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFindLoads;

  @NonNull
  public final TextInputLayout inputDropOffDate;

  @NonNull
  public final TextInputEditText editDropOff;

  @NonNull
  public final TextInputLayout inputPickUpDate;

  @NonNull
  public final TextInputEditText editPickUp;

  @NonNull
  public final MaterialAutoCompleteTextView editRadius;

  private PartialFindLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFindLoads, @NonNull TextInputLayout inputDropOffDate,
      @NonNull TextInputEditText editDropOff, @NonNull TextInputLayout inputPickUpDate,
      @NonNull TextInputEditText editPickUp,
      @NonNull MaterialAutoCompleteTextView editRadius) {
    this.rootView = rootView;
    this.buttonFindLoads = buttonFindLoads;
    this.inputDropOffDate = inputDropOffDate;
    this.editDropOff = editDropOff;
    this.inputPickUpDate = inputPickUpDate;
    this.editPickUp = editPickUp;
    this.editRadius = editRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindLoadBinding bind(@NonNull View rootView) {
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
      id = R.id.edit_drop_off;
      TextInputEditText editDropOff = rootView.findViewById(id);
      if (editDropOff == null) {
        break missingId;
      }
      id = R.id.input_pick_up_date;
      TextInputLayout inputPickUpDate = rootView.findViewById(id);
      if (inputPickUpDate == null) {
        break missingId;
      }
      id = R.id.edit_pick_up;
      TextInputEditText editPickUp = rootView.findViewById(id);
      if (editPickUp == null) {
        break missingId;
      }
      id = R.id.edit_radius;
      MaterialAutoCompleteTextView editRadius = rootView.findViewById(id);
      if (editRadius == null) {
        break missingId;
      }
      return new PartialFindLoadBinding((ConstraintLayout) rootView, buttonFindLoads,
          inputDropOffDate, editDropOff, inputPickUpDate, editPickUp,
          editRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
