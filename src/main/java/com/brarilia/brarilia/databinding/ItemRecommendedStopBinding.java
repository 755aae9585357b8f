/*
 * Keeps typed references to the views of the item_recommended_stop layout, so callers can reach
 * the stop button, image container, truck icon, background section and eight text fields without
 * repeating lookups. Both inflate overloads end in bind, and bind can also be called on a view
 * that was inflated elsewhere. bind searches the root for all twelve ids and throws
 * NullPointerException naming the first one it cannot find. As a result, every instance holds a
 * non-null view in each public field.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;

public final class ItemRecommendedStopBinding implements ViewBinding {
  /**
   * The layout's outermost view, stored as the same object bind received and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonViewStop;

  @NonNull
  public final FrameLayout containerImage;

  @NonNull
  public final AppCompatImageView imageSeparator;

  @NonNull
  public final ShapeableImageView imageTruckIcon;

  @NonNull
  public final View sectionBackground;

  @NonNull
  public final AppCompatTextView textCity;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textBrariliaPrice;

  @NonNull
  public final AppCompatTextView textNewIndicator;

  @NonNull
  public final AppCompatTextView textRetailPrice;

  @NonNull
  public final AppCompatTextView textSavingPerGallon;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  /**
   * Private, so bind is its only caller, and bind reaches it only after every lookup has returned
   * non-null.
   */
  private ItemRecommendedStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonViewStop, @NonNull FrameLayout containerImage,
      @NonNull AppCompatImageView imageSeparator, @NonNull ShapeableImageView imageTruckIcon,
      @NonNull View sectionBackground, @NonNull AppCompatTextView textCity,
      @NonNull AppCompatTextView textDistance, @NonNull AppCompatTextView textBrariliaPrice,
      @NonNull AppCompatTextView textNewIndicator, @NonNull AppCompatTextView textRetailPrice,
      @NonNull AppCompatTextView textSavingPerGallon, @NonNull AppCompatTextView textTruckStopName) {
    this.rootView = rootView;
    this.buttonViewStop = buttonViewStop;
    this.containerImage = containerImage;
    this.imageSeparator = imageSeparator;
    this.imageTruckIcon = imageTruckIcon;
    this.sectionBackground = sectionBackground;
    this.textCity = textCity;
    this.textDistance = textDistance;
    this.textBrariliaPrice = textBrariliaPrice;
    this.textNewIndicator = textNewIndicator;
    this.textRetailPrice = textRetailPrice;
    this.textSavingPerGallon = textSavingPerGallon;
    this.textTruckStopName = textTruckStopName;
  }

  /**
   * The field is final and set once, so each call returns the same root that bind was given, typed
   * as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to derive the root's layout params,
   * and nothing is attached.
   */
  @NonNull
  public static ItemRecommendedStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attach stays false so inflate returns the inflated
    // view itself rather than the parent, and that view is the root bind expects.
    View root = inflater.inflate(R.layout.item_recommended_stop, parent, false);
    // A true flag needs a non-null parent, since addView is called on it; the view is added before
    // bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, so any root whose subtree carries these
   * ids works. The order of lookups fixes which id an error names: if both textCity and
   * textDistance are absent, the message names textCity, since the block is left at the first
   * null.
   */
  @NonNull
  public static ItemRecommendedStopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonViewStop;
      MaterialButton buttonViewStop = rootView.findViewById(id);
      if (buttonViewStop == null) {
        break missingId;
      }

      id = R.id.containerImage;
      FrameLayout containerImage = rootView.findViewById(id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.imageSeparator;
      AppCompatImageView imageSeparator = rootView.findViewById(id);
      if (imageSeparator == null) {
        break missingId;
      }

      id = R.id.imageTruckIcon;
      ShapeableImageView imageTruckIcon = rootView.findViewById(id);
      if (imageTruckIcon == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      View sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.textCity;
      AppCompatTextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textDistance;
      AppCompatTextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textBrariliaPrice;
      AppCompatTextView textBrariliaPrice = rootView.findViewById(id);
      if (textBrariliaPrice == null) {
        break missingId;
      }

      id = R.id.textNewIndicator;
      AppCompatTextView textNewIndicator = rootView.findViewById(id);
      if (textNewIndicator == null) {
        break missingId;
      }

      id = R.id.textRetailPrice;
      AppCompatTextView textRetailPrice = rootView.findViewById(id);
      if (textRetailPrice == null) {
        break missingId;
      }

      id = R.id.textSavingPerGallon;
      AppCompatTextView textSavingPerGallon = rootView.findViewById(id);
      if (textSavingPerGallon == null) {
        break missingId;
      }

      id = R.id.textTruckStopName;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      // Needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all twelve lookups succeeded.
      return new ItemRecommendedStopBinding((ConstraintLayout) rootView, buttonViewStop,
          containerImage, imageSeparator, imageTruckIcon, sectionBackground, textCity, textDistance,
          textBrariliaPrice, textNewIndicator, textRetailPrice, textSavingPerGallon,
          textTruckStopName);
    }
    // Reached only through a break, with id still holding the value set just before the failed
    // lookup; getResourceName gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
