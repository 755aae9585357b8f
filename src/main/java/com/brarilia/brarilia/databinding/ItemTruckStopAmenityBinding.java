/*
 * Gives typed access to the icon, name and description views of the item_truck_stop_amenity
 * layout. inflate builds the tree and hands its root to bind. bind finds the three views by id,
 * stops at the first one that is absent, and stores them with the ConstraintLayout root in a new
 * instance. Callers keep the binding to fill one amenity entry without further lookups.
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

public final class ItemTruckStopAmenityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAmenityIcon;

  @NonNull
  public final AppCompatTextView textAmenityDescription;

  @NonNull
  public final AppCompatTextView textAmenityName;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it runs only
   * after all three views are found.
   */
  private ItemTruckStopAmenityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAmenityIcon,
      @NonNull AppCompatTextView textAmenityDescription,
      @NonNull AppCompatTextView textAmenityName) {
    this.rootView = rootView;
    this.imageAmenityIcon = imageAmenityIcon;
    this.textAmenityDescription = textAmenityDescription;
    this.textAmenityName = textAmenityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruckStopAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruckStopAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so root is the layout's top view; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_truck_stop_amenity, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruckStopAmenityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The icon is checked first, then the description, then the name, so with both text views
    // absent the message names text_amenity_description.
    missingId: {
      id = R.id.image_amenity_icon;
      AppCompatImageView imageAmenityIcon = rootView.findViewById(id);
      if (imageAmenityIcon == null) {
        break missingId;
      }

      id = R.id.text_amenity_description;
      AppCompatTextView textAmenityDescription = rootView.findViewById(id);
      if (textAmenityDescription == null) {
        break missingId;
      }

      id = R.id.text_amenity_name;
      AppCompatTextView textAmenityName = rootView.findViewById(id);
      if (textAmenityName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view exception.
      return new ItemTruckStopAmenityBinding((ConstraintLayout) rootView, imageAmenityIcon,
          textAmenityDescription, textAmenityName);
    }
    // getResourceName turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
