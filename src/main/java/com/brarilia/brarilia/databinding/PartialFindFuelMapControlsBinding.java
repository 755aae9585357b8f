/*
 * Binds the map controls layout: three buttons, two text views and two included sections. bind
 * looks up each child in a fixed order. For the two sections, it passes the found view to that
 * section's own binding, so the result nests a PartialFindFuelMapBrariliaExplainerBinding and a
 * PartialFindFuelMapToastBinding. The first missing id, at this level or inside a section, aborts
 * with an exception, and no binding is returned.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialFindFuelMapControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonMyLocation;

  @NonNull
  public final MaterialButton buttonRouteSearch;

  /**
   * Built by running PartialFindFuelMapBrariliaExplainerBinding.bind on the
   * sectionBrariliaExplainer view, so its fields come from lookups within that subtree only.
   */
  @NonNull
  public final PartialFindFuelMapBrariliaExplainerBinding sectionBrariliaExplainer;

  @NonNull
  public final AppCompatTextView textMapToast;

  @NonNull
  public final AppCompatTextView textRouteIndicator;

  @NonNull
  public final MaterialButton buttonSatelliteMode;

  /**
   * Built by passing the view found under R.id.layoutMapToast to
   * PartialFindFuelMapToastBinding.bind.
   */
  @NonNull
  public final PartialFindFuelMapToastBinding layoutMapToast;

  /** The same view as buttonMyLocation, under the name other callers read. */
  @NonNull
  public final MaterialButton buttonLocation;

  /**
   * Private; bind is the only caller, and it hands over nested binding objects rather than the raw
   * section views.
   */
  private PartialFindFuelMapControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonMyLocation, @NonNull MaterialButton buttonRouteSearch,
      @NonNull PartialFindFuelMapBrariliaExplainerBinding sectionBrariliaExplainer,
      @NonNull AppCompatTextView textMapToast, @NonNull AppCompatTextView textRouteIndicator,
      @NonNull MaterialButton buttonSatelliteMode,
      @NonNull PartialFindFuelMapToastBinding layoutMapToast,
      @NonNull MaterialButton buttonLocation) {
    this.rootView = rootView;
    this.buttonMyLocation = buttonMyLocation;
    this.buttonRouteSearch = buttonRouteSearch;
    this.sectionBrariliaExplainer = sectionBrariliaExplainer;
    this.textMapToast = textMapToast;
    this.textRouteIndicator = textRouteIndicator;
    this.buttonSatelliteMode = buttonSatelliteMode;
    this.layoutMapToast = layoutMapToast;
    this.buttonLocation = buttonLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelMapControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelMapControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.partial_find_fuel_map_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelMapControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break always leaves id on the view that was not
    // found. That id is the one the exception names.
    missingId: {
      id = R.id.buttonMyLocation;
      MaterialButton buttonMyLocation = rootView.findViewById(id);
      if (buttonMyLocation == null) {
        break missingId;
      }

      id = R.id.buttonRouteSearch;
      MaterialButton buttonRouteSearch = rootView.findViewById(id);
      if (buttonRouteSearch == null) {
        break missingId;
      }

      id = R.id.sectionBrariliaExplainer;
      View sectionBrariliaExplainer = rootView.findViewById(id);
      if (sectionBrariliaExplainer == null) {
        break missingId;
      }
      // The nested bind runs before textMapToast is searched for. If the section lacks one of its
      // own children, the exception comes from inside that call and names the child, not
      // sectionBrariliaExplainer, and the ids after this point are never checked. That call also
      // requires the section view to be a ConstraintLayout.
      PartialFindFuelMapBrariliaExplainerBinding binding_sectionBrariliaExplainer = PartialFindFuelMapBrariliaExplainerBinding.bind(sectionBrariliaExplainer);

      id = R.id.textMapToast;
      AppCompatTextView textMapToast = rootView.findViewById(id);
      if (textMapToast == null) {
        break missingId;
      }

      id = R.id.textRouteIndicator;
      AppCompatTextView textRouteIndicator = rootView.findViewById(id);
      if (textRouteIndicator == null) {
        break missingId;
      }

      id = R.id.buttonSatelliteMode;
      MaterialButton buttonSatelliteMode = rootView.findViewById(id);
      if (buttonSatelliteMode == null) {
        break missingId;
      }

      id = R.id.layoutMapToast;
      View layoutMapToast = rootView.findViewById(id);
      if (layoutMapToast == null) {
        break missingId;
      }
      // Same pattern as the explainer section: any failure inside the nested bind propagates and
      // stops this bind before the object is built.
      PartialFindFuelMapToastBinding binding_layoutMapToast = PartialFindFuelMapToastBinding.bind(layoutMapToast);

      // The final argument repeats buttonMyLocation. No separate id is searched for
      // buttonLocation, so both fields always hold the same instance.
      return new PartialFindFuelMapControlsBinding((ConstraintLayout) rootView, buttonMyLocation,
          buttonRouteSearch, binding_sectionBrariliaExplainer, textMapToast, textRouteIndicator, buttonSatelliteMode, binding_layoutMapToast, buttonMyLocation);
    }
    // The message carries the full resource name of the absent view, resolved from the id left by
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
