/*
 * Binds the fragment_first_promotion_content layout: under a ConstraintLayout root it finds two
 * included sections, section_promo and section_upsell, and wraps each one in its own nested
 * binding. inflate always ends in bind. bind checks section_promo first and throws a
 * NullPointerException naming whichever id is absent first.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class FragmentFirstPromotionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialFirstTimePromoBinding sectionPromo;

  @NonNull
  public final PartialFirstTimePromoUpsellBinding sectionUpsell;

  /**
   * Private; bind builds both nested bindings before it calls this constructor.
   */
  private FragmentFirstPromotionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialFirstTimePromoBinding sectionPromo,
      @NonNull PartialFirstTimePromoUpsellBinding sectionUpsell) {
    this.rootView = rootView;
    this.sectionPromo = sectionPromo;
    this.sectionUpsell = sectionUpsell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstPromotionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstPromotionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_first_promotion_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstPromotionContentBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // Example: with both sections absent, id is R.id.section_promo when the block exits, so only
    // that id is named. An exception from a found section's own bind passes straight out instead.
    missingId: {
      id = R.id.section_promo;
      View sectionPromo = rootView.findViewById(id);
      if (sectionPromo == null) {
        break missingId;
      }
      PartialFirstTimePromoBinding binding_sectionPromo = PartialFirstTimePromoBinding.bind(sectionPromo);

      id = R.id.section_upsell;
      View sectionUpsell = rootView.findViewById(id);
      if (sectionUpsell == null) {
        break missingId;
      }
      PartialFirstTimePromoUpsellBinding binding_sectionUpsell = PartialFirstTimePromoUpsellBinding.bind(sectionUpsell);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentFirstPromotionContentBinding((ConstraintLayout) rootView,
          binding_sectionPromo, binding_sectionUpsell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
