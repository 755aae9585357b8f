package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_driver_distance_selector: back, the driving range list and continue.
 */
public final class FragmentDriverDistanceSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final RiveRangeListBinding sectionRangeSelector;

  public FragmentDriverDistanceSelectorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton buttonBack, @NonNull MaterialButton buttonContinue, @NonNull RiveRangeListBinding sectionRangeSelector) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.sectionRangeSelector = sectionRangeSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverDistanceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverDistanceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_distance_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverDistanceSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID, so that the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.sectionRangeSelector;
      View sectionRangeSelectorView = rootView.findViewById(id);
      if (sectionRangeSelectorView == null) {
        break missingId;
      }
      RiveRangeListBinding sectionRangeSelector = RiveRangeListBinding.bind(sectionRangeSelectorView);

      return new FragmentDriverDistanceSelectorBinding((LinearLayout) rootView, buttonBack, buttonContinue, sectionRangeSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
