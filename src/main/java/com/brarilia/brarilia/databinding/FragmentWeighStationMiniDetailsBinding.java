package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the weigh station sheet (WeighStationMiniDetailsFragment): the station, its last status,
 * the status report options with the sending and thank-you states, and the alert subscription.
 */
public final class FragmentWeighStationMiniDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout sectionDetails;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final View dividerDot;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final AppCompatTextView textLastUpdate;

  @NonNull
  public final AppCompatTextView textByDisplayName;

  @NonNull
  public final MaterialButton buttonMoreInfo;

  @NonNull
  public final MaterialButton buttonSubscribe;

  @NonNull
  public final ProgressBar progressSubscribeToggle;

  @NonNull
  public final LinearLayout groupUpdateStatus;

  @NonNull
  public final AppCompatTextView textOptionOpen;

  @NonNull
  public final AppCompatTextView textOptionClosed;

  @NonNull
  public final AppCompatTextView textOptionActivelyMonitored;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding statusLayout;

  @NonNull
  public final LinearLayout groupThankYou;

  private FragmentWeighStationMiniDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout sectionDetails, @NonNull MaterialButton buttonClose, @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textDistance, @NonNull View dividerDot, @NonNull AppCompatTextView textLocation, @NonNull AppCompatTextView textStatus, @NonNull AppCompatTextView textLastUpdate, @NonNull AppCompatTextView textByDisplayName, @NonNull MaterialButton buttonMoreInfo, @NonNull MaterialButton buttonSubscribe, @NonNull ProgressBar progressSubscribeToggle, @NonNull LinearLayout groupUpdateStatus, @NonNull AppCompatTextView textOptionOpen, @NonNull AppCompatTextView textOptionClosed, @NonNull AppCompatTextView textOptionActivelyMonitored, @NonNull PartialCircularLoadingIndicatorBinding statusLayout, @NonNull LinearLayout groupThankYou) {
    this.rootView = rootView;
    this.sectionDetails = sectionDetails;
    this.buttonClose = buttonClose;
    this.textName = textName;
    this.textDistance = textDistance;
    this.dividerDot = dividerDot;
    this.textLocation = textLocation;
    this.textStatus = textStatus;
    this.textLastUpdate = textLastUpdate;
    this.textByDisplayName = textByDisplayName;
    this.buttonMoreInfo = buttonMoreInfo;
    this.buttonSubscribe = buttonSubscribe;
    this.progressSubscribeToggle = progressSubscribeToggle;
    this.groupUpdateStatus = groupUpdateStatus;
    this.textOptionOpen = textOptionOpen;
    this.textOptionClosed = textOptionClosed;
    this.textOptionActivelyMonitored = textOptionActivelyMonitored;
    this.statusLayout = statusLayout;
    this.groupThankYou = groupThankYou;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeighStationMiniDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeighStationMiniDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weigh_station_mini_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeighStationMiniDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_details;
      LinearLayout sectionDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionDetails == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_distance;
      AppCompatTextView textDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.divider_dot;
      View dividerDot = (View) ViewBindings.findChildViewById(rootView, id);
      if (dividerDot == null) {
        break missingId;
      }

      id = R.id.text_location;
      AppCompatTextView textLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_status;
      AppCompatTextView textStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_last_update;
      AppCompatTextView textLastUpdate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textLastUpdate == null) {
        break missingId;
      }

      id = R.id.text_by_display_name;
      AppCompatTextView textByDisplayName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textByDisplayName == null) {
        break missingId;
      }

      id = R.id.button_more_info;
      MaterialButton buttonMoreInfo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreInfo == null) {
        break missingId;
      }

      id = R.id.button_subscribe;
      MaterialButton buttonSubscribe = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.progress_subscribe_toggle;
      ProgressBar progressSubscribeToggle = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSubscribeToggle == null) {
        break missingId;
      }

      id = R.id.group_update_status;
      LinearLayout groupUpdateStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupUpdateStatus == null) {
        break missingId;
      }

      id = R.id.text_option_open;
      AppCompatTextView textOptionOpen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOptionOpen == null) {
        break missingId;
      }

      id = R.id.text_option_closed;
      AppCompatTextView textOptionClosed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOptionClosed == null) {
        break missingId;
      }

      id = R.id.text_option_actively_monitored;
      AppCompatTextView textOptionActivelyMonitored = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOptionActivelyMonitored == null) {
        break missingId;
      }

      id = R.id.status_layout;
      View statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_statusLayout = PartialCircularLoadingIndicatorBinding.bind(statusLayout);

      id = R.id.group_thank_you;
      LinearLayout groupThankYou = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupThankYou == null) {
        break missingId;
      }

      return new FragmentWeighStationMiniDetailsBinding((CoordinatorLayout) rootView, sectionDetails, buttonClose, textName, textDistance, dividerDot, textLocation, textStatus, textLastUpdate, textByDisplayName, buttonMoreInfo, buttonSubscribe, progressSubscribeToggle, groupUpdateStatus, textOptionOpen, textOptionClosed, textOptionActivelyMonitored, binding_statusLayout, groupThankYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
