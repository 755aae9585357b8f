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
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.GradientLineView;

/**
 * One stop of a load's route in its details: the pin, the connector lines, the stop's title, place,
 * date and time, instructions and the distance to the next stop.
 */
public final class ItemLoadStopDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cityStateText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final View dividerDot;

  @NonNull
  public final GradientLineView indicatorLine;

  @NonNull
  public final View indicatorLineTop;

  @NonNull
  public final AppCompatImageView pinIcon;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textInstructions;

  @NonNull
  public final AppCompatTextView textTime;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemLoadStopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cityStateText,
      @NonNull AppCompatTextView dateText,
      @NonNull View dividerDot,
      @NonNull GradientLineView indicatorLine,
      @NonNull View indicatorLineTop,
      @NonNull AppCompatImageView pinIcon,
      @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textInstructions,
      @NonNull AppCompatTextView textTime,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cityStateText = cityStateText;
    this.dateText = dateText;
    this.dividerDot = dividerDot;
    this.indicatorLine = indicatorLine;
    this.indicatorLineTop = indicatorLineTop;
    this.pinIcon = pinIcon;
    this.textDistance = textDistance;
    this.textInstructions = textInstructions;
    this.textTime = textTime;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadStopDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_state_text;
      AppCompatTextView cityStateText = rootView.findViewById(id);
      if (cityStateText == null) {
        break missingId;
      }
      id = R.id.date_text;
      AppCompatTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.divider_dot;
      View dividerDot = rootView.findViewById(id);
      if (dividerDot == null) {
        break missingId;
      }
      id = R.id.indicator_line;
      GradientLineView indicatorLine = rootView.findViewById(id);
      if (indicatorLine == null) {
        break missingId;
      }
      id = R.id.indicator_line_top;
      View indicatorLineTop = rootView.findViewById(id);
      if (indicatorLineTop == null) {
        break missingId;
      }
      id = R.id.pin_icon;
      AppCompatImageView pinIcon = rootView.findViewById(id);
      if (pinIcon == null) {
        break missingId;
      }
      id = R.id.text_distance;
      AppCompatTextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }
      id = R.id.text_instructions;
      AppCompatTextView textInstructions = rootView.findViewById(id);
      if (textInstructions == null) {
        break missingId;
      }
      id = R.id.text_time;
      AppCompatTextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }
      id = R.id.title_text;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      return new ItemLoadStopDetailsBinding((ConstraintLayout) rootView, cityStateText, dateText, dividerDot, indicatorLine, indicatorLineTop, pinIcon, textDistance, textInstructions, textTime, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
