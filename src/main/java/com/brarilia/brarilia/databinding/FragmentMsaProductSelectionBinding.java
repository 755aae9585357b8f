package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * The product choice: the spend account, the fuel card and the comparison.
 */
public final class FragmentMsaProductSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCompare;

  @NonNull
  public final MaterialButton flexProduct;

  @NonNull
  public final MaterialButton fuelCardProduct;

  private FragmentMsaProductSelectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonCompare, @NonNull MaterialButton flexProduct, @NonNull MaterialButton fuelCardProduct) {
    this.rootView = rootView;
    this.buttonCompare = buttonCompare;
    this.flexProduct = flexProduct;
    this.fuelCardProduct = fuelCardProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaProductSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_compare;
      MaterialButton buttonCompare = (MaterialButton) rootView.findViewById(id);
      if (buttonCompare == null) {
        break missingId;
      }

      id = R.id.flex_product;
      MaterialButton flexProduct = (MaterialButton) rootView.findViewById(id);
      if (flexProduct == null) {
        break missingId;
      }

      id = R.id.fuel_card_product;
      MaterialButton fuelCardProduct = (MaterialButton) rootView.findViewById(id);
      if (fuelCardProduct == null) {
        break missingId;
      }

      return new FragmentMsaProductSelectionBinding((LinearLayout) rootView, buttonCompare, flexProduct, fuelCardProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
