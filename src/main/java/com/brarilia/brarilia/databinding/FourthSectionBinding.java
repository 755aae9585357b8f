package com.brarilia.brarilia.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;

/**
 * A load's route in its list card: the first and last stops with their dates, the miles and the count of stops between (in list_screen).
 */
public final class FourthSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerDot;

  @NonNull
  public final AppCompatTextView firstCityText;

  @NonNull
  public final AppCompatTextView firstDateText;

  @NonNull
  public final AppCompatTextView lastCityText;

  @NonNull
  public final AppCompatTextView lastDateText;

  @NonNull
  public final AppCompatTextView milesText;

  @NonNull
  public final AppCompatTextView textStops;

  private FourthSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerDot,
      @NonNull AppCompatTextView firstCityText,
      @NonNull AppCompatTextView firstDateText,
      @NonNull AppCompatTextView lastCityText,
      @NonNull AppCompatTextView lastDateText,
      @NonNull AppCompatTextView milesText,
      @NonNull AppCompatTextView textStops) {
    this.rootView = rootView;
    this.dividerDot = dividerDot;
    this.firstCityText = firstCityText;
    this.firstDateText = firstDateText;
    this.lastCityText = lastCityText;
    this.lastDateText = lastDateText;
    this.milesText = milesText;
    this.textStops = textStops;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourthSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_dot;
      View dividerDot = rootView.findViewById(id);
      if (dividerDot == null) {
        break missingId;
      }
      id = R.id.first_city_text;
      AppCompatTextView firstCityText = rootView.findViewById(id);
      if (firstCityText == null) {
        break missingId;
      }
      id = R.id.first_date_text;
      AppCompatTextView firstDateText = rootView.findViewById(id);
      if (firstDateText == null) {
        break missingId;
      }
      id = R.id.last_city_text;
      AppCompatTextView lastCityText = rootView.findViewById(id);
      if (lastCityText == null) {
        break missingId;
      }
      id = R.id.last_date_text;
      AppCompatTextView lastDateText = rootView.findViewById(id);
      if (lastDateText == null) {
        break missingId;
      }
      id = R.id.miles_text;
      AppCompatTextView milesText = rootView.findViewById(id);
      if (milesText == null) {
        break missingId;
      }
      id = R.id.text_stops;
      AppCompatTextView textStops = rootView.findViewById(id);
      if (textStops == null) {
        break missingId;
      }
      return new FourthSectionBinding((ConstraintLayout) rootView, dividerDot, firstCityText, firstDateText, lastCityText, lastDateText, milesText, textStops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
