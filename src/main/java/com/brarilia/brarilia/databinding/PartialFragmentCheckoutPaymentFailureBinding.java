/*
 * Wraps the checkout payment failure layout. inflate turns its layout resource into a view tree
 * and hands the root to bind. bind looks up each required child by ID and stores the references in
 * final fields, so callers reach them without further searches. The root must be a
 * ConstraintLayout, and the included loading indicator is wrapped in its own
 * PartialCircularLoadingIndicatorBinding instead of being kept as a bare view. Both ways in,
 * inflating a fresh tree or binding an existing one, end in bind, which throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class PartialFragmentCheckoutPaymentFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCallSupport;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final AppCompatImageView imageWarning;

  @NonNull
  public final FrameLayout sectionBackground;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final AppCompatTextView textContactCardIssuer;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textCallSupport;

  @NonNull
  public final MaterialButton buttonCancel;

  /**
   * Holds a binding for the included indicator, so that layout's child views are reached through
   * this object's fields.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding progressIndicatorAuthentication;

  private PartialFragmentCheckoutPaymentFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCallSupport, @NonNull MaterialButton buttonSubmit,
      @NonNull AppCompatImageView imageWarning, @NonNull FrameLayout sectionBackground,
      @NonNull View separatorTop, @NonNull AppCompatTextView textContactCardIssuer,
      @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textCallSupport,
      @NonNull MaterialButton buttonCancel,
      @NonNull PartialCircularLoadingIndicatorBinding progressIndicatorAuthentication) {
    this.rootView = rootView;
    this.buttonCallSupport = buttonCallSupport;
    this.buttonSubmit = buttonSubmit;
    this.imageWarning = imageWarning;
    this.sectionBackground = sectionBackground;
    this.separatorTop = separatorTop;
    this.textContactCardIssuer = textContactCardIssuer;
    this.textTitle = textTitle;
    this.textCallSupport = textCallSupport;
    this.buttonCancel = buttonCancel;
    this.progressIndicatorAuthentication = progressIndicatorAuthentication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFragmentCheckoutPaymentFailureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFragmentCheckoutPaymentFailureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent, when given, only supplies layout
    // parameters; attaching is done just below, and bind receives the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.partial_fragment_checkout_payment_failure, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFragmentCheckoutPaymentFailureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so when a break leaves this block it holds the first ID
    // that was not found; the lookups run top to bottom and stop at that first miss.
    missingId: {
      id = R.id.button_call_support;
      MaterialButton buttonCallSupport = rootView.findViewById(id);
      if (buttonCallSupport == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.image_warning;
      AppCompatImageView imageWarning = rootView.findViewById(id);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.section_background;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = rootView.findViewById(id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.text_contact_card_issuer;
      AppCompatTextView textContactCardIssuer = rootView.findViewById(id);
      if (textContactCardIssuer == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_call_support;
      AppCompatTextView textCallSupport = rootView.findViewById(id);
      if (textCallSupport == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.progress_indicator_authentication;
      View progressIndicatorAuthentication = rootView.findViewById(id);
      if (progressIndicatorAuthentication == null) {
        break missingId;
      }
      // The included layout's children are resolved by that class's own bind, which runs only
      // after every other lookup here has succeeded.
      PartialCircularLoadingIndicatorBinding binding_progressIndicatorAuthentication = PartialCircularLoadingIndicatorBinding.bind(progressIndicatorAuthentication);

      // This cast requires the root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException instead of the missing-ID error.
      return new PartialFragmentCheckoutPaymentFailureBinding((ConstraintLayout) rootView,
          buttonCallSupport, buttonSubmit, imageWarning, sectionBackground, separatorTop,
          textContactCardIssuer, textTitle, textCallSupport, buttonCancel, binding_progressIndicatorAuthentication);
    }
    // Reached only through a break. Example: if text_title is absent, id still equals
    // R.id.text_title, and getResourceName yields a name of the form package:id/text_title, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
