/*
 * Wraps the inflated fragment_more_info_pricing layout in an object holding typed references to an
 * okay button, a logo image, a section background, a separator and four text views. Both inflate
 * overloads build the tree and pass its root to bind. bind finds each child once by id and throws
 * if any is missing, so a binding exists only with every field set.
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
import com.brarilia.brarilia.R;

/**
 * Holds the root and eight child views of fragment_more_info_pricing, all required; the root is
 * exposed through getRoot.
 */
public final class FragmentMoreInfoPricingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOkay;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * A FrameLayout under sectionBackground; a view of another class there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Plain View, so any class matches. Its id separator_image is a separate resource from
   * separatorImage on the opt-in info screen.
   */
  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textPumpPriceInfo;

  @NonNull
  public final AppCompatTextView textRetailPriceInfo;

  @NonNull
  public final AppCompatTextView textTitlePumpPrice;

  @NonNull
  public final AppCompatTextView textYourPriceTitle;

  private FragmentMoreInfoPricingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOkay, @NonNull AppCompatImageView imageLogo,
      @NonNull FrameLayout sectionBackground, @NonNull View separatorImage,
      @NonNull AppCompatTextView textPumpPriceInfo, @NonNull AppCompatTextView textRetailPriceInfo,
      @NonNull AppCompatTextView textTitlePumpPrice,
      @NonNull AppCompatTextView textYourPriceTitle) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.imageLogo = imageLogo;
    this.sectionBackground = sectionBackground;
    this.separatorImage = separatorImage;
    this.textPumpPriceInfo = textPumpPriceInfo;
    this.textRetailPriceInfo = textRetailPriceInfo;
    this.textTitlePumpPrice = textTitlePumpPrice;
    this.textYourPriceTitle = textYourPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInfoPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreInfoPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a given parent only supplies layout params. A true
    // attachToParent needs parent non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_more_info_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInfoPricingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Eight lookups run in fixed order, and the first absent view is the one reported, for example
    // button_okay before text_your_price_title.
    missingId: {
      id = R.id.button_okay;
      MaterialButton buttonOkay = rootView.findViewById(id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separator_image;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
        break missingId;
      }

      id = R.id.text_pump_price_info;
      AppCompatTextView textPumpPriceInfo = rootView.findViewById(id);
      if (textPumpPriceInfo == null) {
        break missingId;
      }

      id = R.id.text_retail_price_info;
      AppCompatTextView textRetailPriceInfo = rootView.findViewById(id);
      if (textRetailPriceInfo == null) {
        break missingId;
      }

      id = R.id.text_title_pump_price;
      AppCompatTextView textTitlePumpPrice = rootView.findViewById(id);
      if (textTitlePumpPrice == null) {
        break missingId;
      }

      id = R.id.text_your_price_title;
      AppCompatTextView textYourPriceTitle = rootView.findViewById(id);
      if (textYourPriceTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentMoreInfoPricingBinding((ConstraintLayout) rootView, buttonOkay, imageLogo,
          sectionBackground, separatorImage, textPumpPriceInfo, textRetailPriceInfo,
          textTitlePumpPrice, textYourPriceTitle);
    }
    // id still names the failed lookup, so the message carries its package:type/entry name, for
    // example one ending in :id/image_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
