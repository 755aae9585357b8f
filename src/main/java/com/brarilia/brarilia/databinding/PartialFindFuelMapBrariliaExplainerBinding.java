/*
 * Wraps the explainer layout so callers reach its guideline, icon and title through final fields
 * instead of repeated lookups. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind finds each child by id, fails on the first one that is absent, and only then
 * builds the object.
 */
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

/**
 * Binds partial_find_fuel_map_brarilia_explainer. PartialFindFuelMapControlsBinding.bind also calls
 * bind on its sectionBrariliaExplainer view.
 */
public final class PartialFindFuelMapBrariliaExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guidelineRightEdge;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textInfoTitle;

  /**
   * Private, so the only way to get an instance is through bind, and only after all three children
   * were found non-null.
   */
  private PartialFindFuelMapBrariliaExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guidelineRightEdge, @NonNull AppCompatImageView imageIcon,
      @NonNull AppCompatTextView textInfoTitle) {
    this.rootView = rootView;
    this.guidelineRightEdge = guidelineRightEdge;
    this.imageIcon = imageIcon;
    this.textInfoTitle = textInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelMapBrariliaExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelMapBrariliaExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params that suit the parent's
    // type. Attaching is left to the explicit addView below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.partial_find_fuel_map_brarilia_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelMapBrariliaExplainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming that
    // view. For example, a layout without textInfoTitle leaves the block with id =
    // R.id.textInfoTitle.
    missingId: {
      id = R.id.guidelineRightEdge;
      View guidelineRightEdge = rootView.findViewById(id);
      if (guidelineRightEdge == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textInfoTitle;
      AppCompatTextView textInfoTitle = rootView.findViewById(id);
      if (textInfoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, even
      // though every lookup succeeded.
      return new PartialFindFuelMapBrariliaExplainerBinding((ConstraintLayout) rootView,
          guidelineRightEdge, imageIcon, textInfoTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
