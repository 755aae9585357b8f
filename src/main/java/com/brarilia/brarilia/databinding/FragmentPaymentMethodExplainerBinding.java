/*
 * Binds the payment-method explainer layout, rooted at a ConstraintLayout, to an object exposing
 * its submit button, logo image, background FrameLayout, separator view, dismiss switch and two
 * text views. Inflating from R.layout.fragment_payment_method_explainer and binding an existing
 * view both end in bind. bind looks up each of the seven children in a fixed order and either
 * returns a binding with every field set or throws for the first id that is not found.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brarilia.brarilia.R;

public final class FragmentPaymentMethodExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final FrameLayout sectionBackground;

  @NonNull
  public final View separatorImage;

  @NonNull
  public final SwitchMaterial switchDismiss;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentPaymentMethodExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull AppCompatImageView imageLogo,
      @NonNull FrameLayout sectionBackground, @NonNull View separatorImage,
      @NonNull SwitchMaterial switchDismiss, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.imageLogo = imageLogo;
    this.sectionBackground = sectionBackground;
    this.separatorImage = separatorImage;
    this.switchDismiss = switchDismiss;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodExplainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects; attaching is
    // done by addView only when requested.
    View root = inflater.inflate(R.layout.fragment_payment_method_explainer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodExplainerBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.button_submit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, and each lookup must use the exact R.id name defined in
      // the layout, or the lookup returns null and bind throws.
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

      // The switch is bound like any other view; a layout lacking switch_dismiss stops binding
      // here, and the two text lookups after it are never attempted.
      id = R.id.switch_dismiss;
      SwitchMaterial switchDismiss = rootView.findViewById(id);
      if (switchDismiss == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentPaymentMethodExplainerBinding((ConstraintLayout) rootView, buttonSubmit,
          imageLogo, sectionBackground, separatorImage, switchDismiss, textDescription, textTitle);
    }
    // Only reached by a break, so id is the first missing id; for example, a missing image_logo
    // gives a resource name ending in id/image_logo in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
