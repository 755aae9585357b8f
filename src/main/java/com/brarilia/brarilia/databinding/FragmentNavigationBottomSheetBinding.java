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
import androidx.viewbinding.ViewBindings;


import com.brarilia.brarilia.R;

/**
 * The sheet that asks how to navigate to a stop (TruckStopNavigationSheet): Google Maps, the
 * app's own truck navigation, or close.
 */
public final class FragmentNavigationBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout navigateWithBrarilia;

  @NonNull
  public final AppCompatTextView textGoogleMaps;

  public FragmentNavigationBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull ConstraintLayout navigateWithBrarilia, @NonNull AppCompatTextView textGoogleMaps) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.navigateWithBrarilia = navigateWithBrarilia;
    this.textGoogleMaps = textGoogleMaps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view of the layout must be there; only those the screen uses are kept. */
  @NonNull
  public static FragmentNavigationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.imageCollapseIndicator;
      AppCompatImageView imageCollapseIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollapseIndicator == null) {
        break missingId;
      }
      id = R.id.image_view_google;
      AppCompatImageView imageViewGoogle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoogle == null) {
        break missingId;
      }
      id = R.id.image_view_brarilia;
      AppCompatImageView imageViewBrarilia = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrarilia == null) {
        break missingId;
      }
      id = R.id.navigate_with_brarilia;
      ConstraintLayout navigateWithBrarilia = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigateWithBrarilia == null) {
        break missingId;
      }
      id = R.id.text_google_maps;
      AppCompatTextView textGoogleMaps = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textGoogleMaps == null) {
        break missingId;
      }
      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.title_navigate_with_brarilia;
      AppCompatTextView titleNavigateWithBrarilia = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleNavigateWithBrarilia == null) {
        break missingId;
      }
      id = R.id.title_navigate_with_brarilia_supporting;
      AppCompatTextView titleNavigateWithBrariliaSupporting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleNavigateWithBrariliaSupporting == null) {
        break missingId;
      }
      return new FragmentNavigationBottomSheetBinding((ConstraintLayout) rootView, closeButton, navigateWithBrarilia, textGoogleMaps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
