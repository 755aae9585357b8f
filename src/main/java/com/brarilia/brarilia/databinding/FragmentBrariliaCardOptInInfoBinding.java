/*
 * Wraps the inflated fragment_brarilia_card_opt_in_info layout in an object holding typed
 * references to its header background, back and continue buttons, card image, scroll view,
 * separator and seven text views. Both inflate overloads produce a root and delegate to bind. bind
 * resolves each child once by id and rejects the tree if any is missing, leaving callers to use
 * the final fields. No field is reassigned afterwards.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Holds the root and thirteen child views of fragment_brarilia_card_opt_in_info. Every field is
 * non-null once bind returns.
 */
public final class FragmentBrariliaCardOptInInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under backgroundHeader satisfies the lookup; only
   * its absence makes bind fail.
   */
  @NonNull
  public final View backgroundHeader;

  /**
   * An image button, unlike buttonContinue, which is a MaterialButton. A view of the wrong class
   * under either id throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final AppCompatImageView imageBrariliaCard;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textConvenientDescription;

  @NonNull
  public final AppCompatTextView textConvenientTitle;

  @NonNull
  public final AppCompatTextView textBrariliaCardTitle;

  @NonNull
  public final AppCompatTextView textSaveEvenMoreTitle;

  @NonNull
  public final AppCompatTextView textSavingsDescription;

  @NonNull
  public final AppCompatTextView textSecureDescription;

  @NonNull
  public final AppCompatTextView textSecureTitle;

  /**
   * Private, so bind is the only way to build an instance. Seven parameters share the
   * AppCompatTextView type, so swapping two in the call from bind still compiles but binds the
   * wrong views.
   */
  private FragmentBrariliaCardOptInInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundHeader, @NonNull AppCompatImageButton buttonBack,
      @NonNull MaterialButton buttonContinue, @NonNull AppCompatImageView imageBrariliaCard,
      @NonNull ScrollView scrollView2, @NonNull View separatorImage,
      @NonNull AppCompatTextView textConvenientDescription,
      @NonNull AppCompatTextView textConvenientTitle,
      @NonNull AppCompatTextView textBrariliaCardTitle,
      @NonNull AppCompatTextView textSaveEvenMoreTitle,
      @NonNull AppCompatTextView textSavingsDescription,
      @NonNull AppCompatTextView textSecureDescription,
      @NonNull AppCompatTextView textSecureTitle) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.imageBrariliaCard = imageBrariliaCard;
    this.scrollView2 = scrollView2;
    this.separatorImage = separatorImage;
    this.textConvenientDescription = textConvenientDescription;
    this.textConvenientTitle = textConvenientTitle;
    this.textBrariliaCardTitle = textBrariliaCardTitle;
    this.textSaveEvenMoreTitle = textSaveEvenMoreTitle;
    this.textSavingsDescription = textSavingsDescription;
    this.textSecureDescription = textSecureDescription;
    this.textSecureTitle = textSecureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrariliaCardOptInInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container to derive layout params from, so the root's layout size
    // attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrariliaCardOptInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent, when given, only supplies layout params. A
    // true attachToParent needs parent non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_brarilia_card_opt_in_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrariliaCardOptInInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Thirteen lookups run in fixed order, and the first absent one is the one reported, for
    // example backgroundHeader ahead of textSecureTitle.
    missingId: {
      id = R.id.backgroundHeader;
      View backgroundHeader = rootView.findViewById(id);
      if (backgroundHeader == null) {
        break missingId;
      }

      // button_back and button_continue are app-wide ids also used by other card screens. Lookups
      // stay within rootView, so those screens' views are never returned here.
      id = R.id.button_back;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.imageBrariliaCard;
      AppCompatImageView imageBrariliaCard = rootView.findViewById(id);
      if (imageBrariliaCard == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Also a plain View. The id separatorImage here is a different resource id from
      // separator_image on the pricing screen.
      id = R.id.separatorImage;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
        break missingId;
      }

      id = R.id.textConvenientDescription;
      AppCompatTextView textConvenientDescription = rootView.findViewById(id);
      if (textConvenientDescription == null) {
        break missingId;
      }

      id = R.id.textConvenientTitle;
      AppCompatTextView textConvenientTitle = rootView.findViewById(id);
      if (textConvenientTitle == null) {
        break missingId;
      }

      id = R.id.textBrariliaCardTitle;
      AppCompatTextView textBrariliaCardTitle = rootView.findViewById(id);
      if (textBrariliaCardTitle == null) {
        break missingId;
      }

      id = R.id.textSaveEvenMoreTitle;
      AppCompatTextView textSaveEvenMoreTitle = rootView.findViewById(id);
      if (textSaveEvenMoreTitle == null) {
        break missingId;
      }

      id = R.id.textSavingsDescription;
      AppCompatTextView textSavingsDescription = rootView.findViewById(id);
      if (textSavingsDescription == null) {
        break missingId;
      }

      id = R.id.textSecureDescription;
      AppCompatTextView textSecureDescription = rootView.findViewById(id);
      if (textSecureDescription == null) {
        break missingId;
      }

      id = R.id.textSecureTitle;
      AppCompatTextView textSecureTitle = rootView.findViewById(id);
      if (textSecureTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The cast requires the layout's top element to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentBrariliaCardOptInInfoBinding((ConstraintLayout) rootView, backgroundHeader,
          buttonBack, buttonContinue, imageBrariliaCard, scrollView2, separatorImage,
          textConvenientDescription, textConvenientTitle, textBrariliaCardTitle,
          textSaveEvenMoreTitle, textSavingsDescription, textSecureDescription, textSecureTitle);
    }
    // id still holds the failed lookup, so getResourceName gives its package:type/entry name, such
    // as one ending in :id/scrollView2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so an uncaught failure surfaces wherever inflate or bind was
    // called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
