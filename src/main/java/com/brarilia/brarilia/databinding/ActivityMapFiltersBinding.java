package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * The map filters screen: the amenity list, the Favorites row, the two quick filters and Apply.
 */
public final class ActivityMapFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonNewToBrarilia;

  @NonNull
  public final MaterialButton buttonTop10;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final AmenityItemBinding itemShowFavorites;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMapFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonApply, @NonNull MaterialButton buttonNewToBrarilia,
      @NonNull MaterialButton buttonTop10, @NonNull RecyclerView filtersList,
      @NonNull AmenityItemBinding itemShowFavorites, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonNewToBrarilia = buttonNewToBrarilia;
    this.buttonTop10 = buttonTop10;
    this.filtersList = filtersList;
    this.itemShowFavorites = itemShowFavorites;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_apply;
      MaterialButton buttonApply = rootView.findViewById(id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_new_to_brarilia;
      MaterialButton buttonNewToBrarilia = rootView.findViewById(id);
      if (buttonNewToBrarilia == null) {
        break missingId;
      }

      id = R.id.button_top_10;
      MaterialButton buttonTop10 = rootView.findViewById(id);
      if (buttonTop10 == null) {
        break missingId;
      }

      id = R.id.filters_list;
      RecyclerView filtersList = rootView.findViewById(id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.item_show_favorites;
      View itemShowFavorites = rootView.findViewById(id);
      if (itemShowFavorites == null) {
        break missingId;
      }
      AmenityItemBinding binding_itemShowFavorites = AmenityItemBinding.bind(itemShowFavorites);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMapFiltersBinding((LinearLayout) rootView, buttonApply,
          buttonNewToBrarilia, buttonTop10, filtersList, binding_itemShowFavorites, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
