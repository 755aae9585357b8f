package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Holds direct references to the views of activity_transaction_details. Every listed view is required.
 */
public final class ActivityTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final AppCompatImageView imageNetwork;

  @NonNull
  public final AppCompatTextView textNetwork;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  @NonNull
  public final AppCompatImageView imageLocation;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final PartialBrariliaTransactionDetailsProductsBinding sectionBrariliaTransactionDetailsProducts;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingOverlay;

  private ActivityTransactionDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView buttonBack, @NonNull NestedScrollView scrollContent, @NonNull AppCompatImageView imageNetwork, @NonNull AppCompatTextView textNetwork, @NonNull AppCompatTextView textTruckStopName, @NonNull AppCompatImageView imageLocation, @NonNull AppCompatTextView textLocation, @NonNull PartialBrariliaTransactionDetailsProductsBinding sectionBrariliaTransactionDetailsProducts, @NonNull PartialCircularLoadingIndicatorBinding loadingOverlay) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.scrollContent = scrollContent;
    this.imageNetwork = imageNetwork;
    this.textNetwork = textNetwork;
    this.textTruckStopName = textTruckStopName;
    this.imageLocation = imageLocation;
    this.textLocation = textLocation;
    this.sectionBrariliaTransactionDetailsProducts = sectionBrariliaTransactionDetailsProducts;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      AppCompatImageView buttonBack = (AppCompatImageView) rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = (NestedScrollView) rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.image_network;
      AppCompatImageView imageNetwork = (AppCompatImageView) rootView.findViewById(id);
      if (imageNetwork == null) {
        break missingId;
      }

      id = R.id.text_network;
      AppCompatTextView textNetwork = (AppCompatTextView) rootView.findViewById(id);
      if (textNetwork == null) {
        break missingId;
      }

      id = R.id.text_truck_stop_name;
      AppCompatTextView textTruckStopName = (AppCompatTextView) rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      id = R.id.image_location;
      AppCompatImageView imageLocation = (AppCompatImageView) rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.text_location;
      AppCompatTextView textLocation = (AppCompatTextView) rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.section_brarilia_transaction_details_products;
      View sectionBrariliaTransactionDetailsProductsView = rootView.findViewById(id);
      if (sectionBrariliaTransactionDetailsProductsView == null) {
        break missingId;
      }
      PartialBrariliaTransactionDetailsProductsBinding sectionBrariliaTransactionDetailsProducts = PartialBrariliaTransactionDetailsProductsBinding.bind(sectionBrariliaTransactionDetailsProductsView);

      id = R.id.loading_overlay;
      View loadingOverlayView = rootView.findViewById(id);
      if (loadingOverlayView == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding loadingOverlay = PartialCircularLoadingIndicatorBinding.bind(loadingOverlayView);

      return new ActivityTransactionDetailsBinding((LinearLayout) rootView, buttonBack, scrollContent, imageNetwork, textNetwork, textTruckStopName, imageLocation, textLocation, sectionBrariliaTransactionDetailsProducts, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
