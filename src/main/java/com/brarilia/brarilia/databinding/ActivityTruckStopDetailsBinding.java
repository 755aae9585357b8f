/*
 * Holds typed references to the truck-stop details screen's views so callers reach them without
 * repeated lookups. inflate builds the tree from activity_truck_stop_details and passes its root
 * to bind, which finds each required view by id, wraps included sections in their own binding
 * objects and returns one holder whose fields cannot change. The constructor is private, so
 * instances come from inflate, or from bind when the tree was inflated elsewhere. If a required
 * view is absent, bind stops at the first one in its check order and throws NullPointerException
 * naming that id, so no half-filled binding is ever returned.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.maps.widget.CustomMapView;
import com.brarilia.brarilia.widget.viewgroup.CustomScrollView;

public final class ActivityTruckStopDetailsBinding implements ViewBinding {
  /**
   * Top view of the tree and the same object as mainContainer; getRoot hands it out to satisfy
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonFullScreenMap;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final CustomScrollView mainScroll;

  @NonNull
  public final CustomMapView map;

  /**
   * Included sections are kept as their own bindings, so their inner views are reached through
   * these objects rather than through fields of this class.
   */
  @NonNull
  public final PartialTruckStopDetailsBinding sectionContent;

  @NonNull
  public final PartialBrariliaCardIndicatorBinding sectionBrariliaBanner;

  @NonNull
  public final PartialFindFuelMapBrariliaExplainerBinding sectionBrariliaExplainer;

  @NonNull
  public final PartialStalkerUnitBinding sectionStalkerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView textLessIftaPrice;

  /** The upper block: banners, less-IFTA price, favourite and route buttons, status buttons. */
  @NonNull
  public final PartialTruckStopDetailsInfoBinding layoutDetails;

  /** The Braze content card shown for this stop or its chain. */
  @NonNull
  public final BannerCardBinding truckStopUnit;

  @NonNull
  public final PartialBrariliaCardReservationInfoBinding layoutReservation;

  /** The checkout sheet, a bottom sheet in its own CoordinatorLayout. */
  @NonNull
  public final FrameLayout sectionBottomCheckout;

  private ActivityTruckStopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonFullScreenMap, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout mainContainer, @NonNull CustomScrollView mainScroll,
      @NonNull CustomMapView map, @NonNull PartialTruckStopDetailsBinding sectionContent,
      @NonNull PartialBrariliaCardIndicatorBinding sectionBrariliaBanner,
      @NonNull PartialFindFuelMapBrariliaExplainerBinding sectionBrariliaExplainer,
      @NonNull PartialStalkerUnitBinding sectionStalkerView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView textLessIftaPrice,
      @NonNull PartialTruckStopDetailsInfoBinding layoutDetails,
      @NonNull BannerCardBinding truckStopUnit,
      @NonNull PartialBrariliaCardReservationInfoBinding layoutReservation,
      @NonNull FrameLayout sectionBottomCheckout) {
    this.rootView = rootView;
    this.buttonFullScreenMap = buttonFullScreenMap;
    this.content = content;
    this.mainContainer = mainContainer;
    this.mainScroll = mainScroll;
    this.map = map;
    this.sectionContent = sectionContent;
    this.sectionBrariliaBanner = sectionBrariliaBanner;
    this.sectionBrariliaExplainer = sectionBrariliaExplainer;
    this.sectionStalkerView = sectionStalkerView;
    this.toolbar = toolbar;
    this.textLessIftaPrice = textLessIftaPrice;
    this.layoutDetails = layoutDetails;
    this.truckStopUnit = truckStopUnit;
    this.layoutReservation = layoutReservation;
    this.sectionBottomCheckout = sectionBottomCheckout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root without attaching
    // it; attaching is done by hand below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_truck_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, since each lookup searches rootView and its
   * descendants. Checks run top to bottom, so if both map and toolbar were absent the exception
   * would name map, the earlier check.
   */
  @NonNull
  public static ActivityTruckStopDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the one that was not found.
    int id;
    missingId: {
      id = R.id.button_full_screen_map;
      AppCompatImageButton buttonFullScreenMap = rootView.findViewById(id);
      if (buttonFullScreenMap == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // No lookup here: the root itself is this container, so mainContainer and rootView are one
      // view, and a root of another type fails this cast with ClassCastException.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.mainScroll;
      CustomScrollView mainScroll = rootView.findViewById(id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.map;
      CustomMapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.sectionContent;
      View sectionContent = rootView.findViewById(id);
      if (sectionContent == null) {
        break missingId;
      }
      // The section's own bind works on this subtree, so its views are resolved relative to
      // sectionContent, not the whole screen.
      PartialTruckStopDetailsBinding binding_sectionContent = PartialTruckStopDetailsBinding.bind(sectionContent);

      id = R.id.sectionBrariliaBanner;
      View sectionBrariliaBanner = rootView.findViewById(id);
      if (sectionBrariliaBanner == null) {
        break missingId;
      }
      PartialBrariliaCardIndicatorBinding binding_sectionBrariliaBanner = PartialBrariliaCardIndicatorBinding.bind(sectionBrariliaBanner);

      id = R.id.sectionBrariliaExplainer;
      View sectionBrariliaExplainer = rootView.findViewById(id);
      if (sectionBrariliaExplainer == null) {
        break missingId;
      }
      PartialFindFuelMapBrariliaExplainerBinding binding_sectionBrariliaExplainer = PartialFindFuelMapBrariliaExplainerBinding.bind(sectionBrariliaExplainer);

      id = R.id.sectionStalkerView;
      View sectionStalkerView = rootView.findViewById(id);
      if (sectionStalkerView == null) {
        break missingId;
      }
      PartialStalkerUnitBinding binding_sectionStalkerView = PartialStalkerUnitBinding.bind(sectionStalkerView);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textLessIftaPrice;
      AppCompatTextView textLessIftaPrice = rootView.findViewById(id);
      if (textLessIftaPrice == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      View layoutDetails = rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }
      PartialTruckStopDetailsInfoBinding binding_layoutDetails = PartialTruckStopDetailsInfoBinding.bind(layoutDetails);

      id = R.id.truckStopUnit;
      View truckStopUnit = rootView.findViewById(id);
      if (truckStopUnit == null) {
        break missingId;
      }
      // BannerCardBinding has no bind: its one view is looked up here.
      id = R.id.content_cards_banner_image_card;
      // Searched inside truckStopUnit alone, so an image with this id elsewhere on the screen does
      // not satisfy the check.
      ImageView bannerImage = truckStopUnit.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }
      // truckStopUnit must be a ConstraintLayout, or this cast throws ClassCastException.
      BannerCardBinding binding_truckStopUnit = new BannerCardBinding((ConstraintLayout) truckStopUnit, bannerImage);

      id = R.id.layoutReservation;
      View layoutReservation = rootView.findViewById(id);
      if (layoutReservation == null) {
        break missingId;
      }
      PartialBrariliaCardReservationInfoBinding binding_layoutReservation = PartialBrariliaCardReservationInfoBinding.bind(layoutReservation);

      id = R.id.sectionBottomCheckout;
      FrameLayout sectionBottomCheckout = rootView.findViewById(id);
      if (sectionBottomCheckout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, giving the same
      // view already held as mainContainer.
      return new ActivityTruckStopDetailsBinding((ConstraintLayout) rootView, buttonFullScreenMap,
          content, mainContainer, mainScroll, map, binding_sectionContent,
          binding_sectionBrariliaBanner, binding_sectionBrariliaExplainer,
          binding_sectionStalkerView, toolbar, textLessIftaPrice, binding_layoutDetails,
          binding_truckStopUnit, binding_layoutReservation, sectionBottomCheckout);
    }
    // Reached only through a break, with id left at the failing lookup; getResourceName turns it
    // into a name of the form package:id/entry and itself throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
