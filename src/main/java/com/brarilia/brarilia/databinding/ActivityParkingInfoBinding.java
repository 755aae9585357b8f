package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the parking screen (ParkingInfoActivity): other info and history lists, the update
 * button and its no-status and thank-you texts, and the loading indicator.
 */
public final class ActivityParkingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView textNoStatus;

  @NonNull
  public final AppCompatTextView textSubmissionThanks;

  @NonNull
  public final MaterialButton buttonUpdateParking;

  @NonNull
  public final View dividerParkingList;

  @NonNull
  public final RecyclerView listOtherInfo;

  @NonNull
  public final AppCompatTextView textParkingUpdatesTitle;

  @NonNull
  public final RecyclerView listParkingHistory;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingIndicator;

  private ActivityParkingInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView textNoStatus, @NonNull AppCompatTextView textSubmissionThanks, @NonNull MaterialButton buttonUpdateParking, @NonNull View dividerParkingList, @NonNull RecyclerView listOtherInfo, @NonNull AppCompatTextView textParkingUpdatesTitle, @NonNull RecyclerView listParkingHistory, @NonNull PartialCircularLoadingIndicatorBinding loadingIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textNoStatus = textNoStatus;
    this.textSubmissionThanks = textSubmissionThanks;
    this.buttonUpdateParking = buttonUpdateParking;
    this.dividerParkingList = dividerParkingList;
    this.listOtherInfo = listOtherInfo;
    this.textParkingUpdatesTitle = textParkingUpdatesTitle;
    this.listParkingHistory = listParkingHistory;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_no_status;
      AppCompatTextView textNoStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoStatus == null) {
        break missingId;
      }

      id = R.id.text_submission_thanks;
      AppCompatTextView textSubmissionThanks = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionThanks == null) {
        break missingId;
      }

      id = R.id.button_update_parking;
      MaterialButton buttonUpdateParking = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateParking == null) {
        break missingId;
      }

      id = R.id.divider_parking_list;
      View dividerParkingList = (View) ViewBindings.findChildViewById(rootView, id);
      if (dividerParkingList == null) {
        break missingId;
      }

      id = R.id.list_other_info;
      RecyclerView listOtherInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listOtherInfo == null) {
        break missingId;
      }

      id = R.id.text_parking_updates_title;
      AppCompatTextView textParkingUpdatesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textParkingUpdatesTitle == null) {
        break missingId;
      }

      id = R.id.list_parking_history;
      RecyclerView listParkingHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listParkingHistory == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_loadingIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingIndicator);

      return new ActivityParkingInfoBinding((LinearLayout) rootView, toolbar, textNoStatus, textSubmissionThanks, buttonUpdateParking, dividerParkingList, listOtherInfo, textParkingUpdatesTitle, listParkingHistory, binding_loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
