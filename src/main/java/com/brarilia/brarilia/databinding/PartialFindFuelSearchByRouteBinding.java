/*
 * Binds the views of the partial_find_fuel_search_by_route layout, an origin and destination
 * search bar, to typed public fields. Both inflate overloads end in bind, which looks up seventeen
 * IDs in order. It then wraps the view found under layoutPrimaryAction in its own
 * PartialFindFuelPrimaryActionBinding, so that sub-layout is exposed as a binding rather than a
 * raw view. If any lookup returns null, bind stops at that ID and throws a NullPointerException
 * carrying its resource name. Every field is final and set once by the private constructor.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.viewgroup.DisableableConstraintLayout;

public final class PartialFindFuelSearchByRouteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the inflated root to be a
   * DisableableConstraintLayout.
   */
  @NonNull
  private final DisableableConstraintLayout rootView;

  /**
   * ConstraintLayout Barrier helpers are views in the hierarchy, so each of the three barriers
   * must also be present for bind to succeed.
   */
  @NonNull
  public final Barrier barrierSearchBarIndicatorsEnd;

  @NonNull
  public final Barrier barrierSearchBarIndicatorsStart;

  @NonNull
  public final Barrier barrierSearchBarOptions;

  @NonNull
  public final AppCompatImageButton buttonClearDestination;

  @NonNull
  public final AppCompatImageButton buttonClearOrigin;

  /**
   * Looked up from rootView rather than through layoutPrimaryAction, so the search covers every
   * descendant of the root.
   */
  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final AppCompatImageView imageBottomIndicator;

  @NonNull
  public final AppCompatImageView imageDestination;

  @NonNull
  public final AppCompatImageView imageMiddleIndicator;

  @NonNull
  public final AppCompatImageView imageOrigin;

  @NonNull
  public final AppCompatImageView imageTopIndicator;

  @NonNull
  public final ConstraintLayout sectionTextInputDestination;

  @NonNull
  public final ConstraintLayout sectionTextInputOrigin;

  @NonNull
  public final AppCompatEditText textInputDestination;

  @NonNull
  public final AppCompatEditText textInputOrigin;

  /**
   * A nested binding rather than a view. bind builds it from the view with ID layoutPrimaryAction,
   * so its fields reach into that sub-layout.
   */
  @NonNull
  public final PartialFindFuelPrimaryActionBinding layoutPrimaryAction;

  /**
   * Private; only bind calls it, after every view argument has been found non-null and the nested
   * binding has been built.
   */
  private PartialFindFuelSearchByRouteBinding(@NonNull DisableableConstraintLayout rootView,
      @NonNull Barrier barrierSearchBarIndicatorsEnd,
      @NonNull Barrier barrierSearchBarIndicatorsStart, @NonNull Barrier barrierSearchBarOptions,
      @NonNull AppCompatImageButton buttonClearDestination,
      @NonNull AppCompatImageButton buttonClearOrigin,
      @NonNull MaterialButton buttonPrimaryAction, @NonNull MaterialButton buttonSecondaryAction,
      @NonNull AppCompatImageView imageBottomIndicator,
      @NonNull AppCompatImageView imageDestination,
      @NonNull AppCompatImageView imageMiddleIndicator, @NonNull AppCompatImageView imageOrigin,
      @NonNull AppCompatImageView imageTopIndicator,
      @NonNull ConstraintLayout sectionTextInputDestination,
      @NonNull ConstraintLayout sectionTextInputOrigin,
      @NonNull AppCompatEditText textInputDestination,
      @NonNull AppCompatEditText textInputOrigin,
      @NonNull PartialFindFuelPrimaryActionBinding layoutPrimaryAction) {
    this.rootView = rootView;
    this.barrierSearchBarIndicatorsEnd = barrierSearchBarIndicatorsEnd;
    this.barrierSearchBarIndicatorsStart = barrierSearchBarIndicatorsStart;
    this.barrierSearchBarOptions = barrierSearchBarOptions;
    this.buttonClearDestination = buttonClearDestination;
    this.buttonClearOrigin = buttonClearOrigin;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.imageBottomIndicator = imageBottomIndicator;
    this.imageDestination = imageDestination;
    this.imageMiddleIndicator = imageMiddleIndicator;
    this.imageOrigin = imageOrigin;
    this.imageTopIndicator = imageTopIndicator;
    this.sectionTextInputDestination = sectionTextInputDestination;
    this.sectionTextInputOrigin = sectionTextInputOrigin;
    this.textInputDestination = textInputDestination;
    this.textInputOrigin = textInputOrigin;
    this.layoutPrimaryAction = layoutPrimaryAction;
  }

  @Override
  @NonNull
  public DisableableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFindFuelSearchByRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the caller gets a detached root and must place it in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFindFuelSearchByRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, when given, only supplies layout
    // params. The returned view is the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.partial_find_fuel_search_by_route, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFindFuelSearchByRouteBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the exception after the block names the first view
    // that was not found.
    int id;
    // Labeled block: a null lookup breaks out past the return and falls through to the exception.
    // Only a run where all seventeen lookups succeed reaches the constructor.
    missingId: {
      id = R.id.barrierSearchBarIndicatorsEnd;
      // Lookups run in this order, so when several IDs are absent, only the first in this sequence
      // is reported.
      Barrier barrierSearchBarIndicatorsEnd = rootView.findViewById(id);
      if (barrierSearchBarIndicatorsEnd == null) {
        break missingId;
      }

      id = R.id.barrierSearchBarIndicatorsStart;
      Barrier barrierSearchBarIndicatorsStart = rootView.findViewById(id);
      if (barrierSearchBarIndicatorsStart == null) {
        break missingId;
      }

      id = R.id.barrierSearchBarOptions;
      Barrier barrierSearchBarOptions = rootView.findViewById(id);
      if (barrierSearchBarOptions == null) {
        break missingId;
      }

      id = R.id.buttonClearDestination;
      AppCompatImageButton buttonClearDestination = rootView.findViewById(id);
      if (buttonClearDestination == null) {
        break missingId;
      }

      id = R.id.buttonClearOrigin;
      AppCompatImageButton buttonClearOrigin = rootView.findViewById(id);
      if (buttonClearOrigin == null) {
        break missingId;
      }

      id = R.id.buttonPrimaryAction;
      MaterialButton buttonPrimaryAction = rootView.findViewById(id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.buttonSecondaryAction;
      MaterialButton buttonSecondaryAction = rootView.findViewById(id);
      if (buttonSecondaryAction == null) {
        break missingId;
      }

      id = R.id.imageBottomIndicator;
      AppCompatImageView imageBottomIndicator = rootView.findViewById(id);
      if (imageBottomIndicator == null) {
        break missingId;
      }

      id = R.id.imageDestination;
      AppCompatImageView imageDestination = rootView.findViewById(id);
      if (imageDestination == null) {
        break missingId;
      }

      id = R.id.imageMiddleIndicator;
      AppCompatImageView imageMiddleIndicator = rootView.findViewById(id);
      if (imageMiddleIndicator == null) {
        break missingId;
      }

      id = R.id.imageOrigin;
      AppCompatImageView imageOrigin = rootView.findViewById(id);
      if (imageOrigin == null) {
        break missingId;
      }

      id = R.id.imageTopIndicator;
      AppCompatImageView imageTopIndicator = rootView.findViewById(id);
      if (imageTopIndicator == null) {
        break missingId;
      }

      id = R.id.sectionTextInputDestination;
      ConstraintLayout sectionTextInputDestination = rootView.findViewById(id);
      if (sectionTextInputDestination == null) {
        break missingId;
      }

      id = R.id.sectionTextInputOrigin;
      ConstraintLayout sectionTextInputOrigin = rootView.findViewById(id);
      if (sectionTextInputOrigin == null) {
        break missingId;
      }

      id = R.id.textInputDestination;
      AppCompatEditText textInputDestination = rootView.findViewById(id);
      if (textInputDestination == null) {
        break missingId;
      }

      id = R.id.textInputOrigin;
      AppCompatEditText textInputOrigin = rootView.findViewById(id);
      if (textInputOrigin == null) {
        break missingId;
      }

      id = R.id.layoutPrimaryAction;
      // Kept as a plain View because only its presence is checked here; the nested binding below
      // binds its children.
      View layoutPrimaryAction = rootView.findViewById(id);
      if (layoutPrimaryAction == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      // Any exception it throws propagates out of this bind and is not turned into the message
      // below.
      PartialFindFuelPrimaryActionBinding binding_layoutPrimaryAction = PartialFindFuelPrimaryActionBinding.bind(layoutPrimaryAction);

      // The cast comes after all lookups; a root of another type throws ClassCastException here
      // instead of the NullPointerException.
      return new PartialFindFuelSearchByRouteBinding((DisableableConstraintLayout) rootView,
          barrierSearchBarIndicatorsEnd, barrierSearchBarIndicatorsStart, barrierSearchBarOptions,
          buttonClearDestination, buttonClearOrigin, buttonPrimaryAction, buttonSecondaryAction,
          imageBottomIndicator, imageDestination, imageMiddleIndicator, imageOrigin,
          imageTopIndicator, sectionTextInputDestination, sectionTextInputOrigin,
          textInputDestination, textInputOrigin, binding_layoutPrimaryAction);
    }
    // Turns the numeric ID into a name such as com.brarilia.brarilia:id/textInputOrigin, so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
