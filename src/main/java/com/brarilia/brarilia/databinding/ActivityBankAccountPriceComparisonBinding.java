/*
 * Inflates or binds the bank account price comparison screen layout and keeps typed references to
 * its got-it button, scroll container, three price sections, eleven text views and toolbar. Both
 * inflate overloads end in bind, which can also be called directly on an already inflated tree.
 * bind resolves all seventeen views in a fixed order and builds the instance only if none is
 * missing. Every public field of a returned instance therefore refers to a view found inside the
 * given root.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ActivityBankAccountPriceComparisonBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's root element must be one or
   * construction throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGotIt;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * The three section fields are typed as ConstraintLayout. If a section ID were attached to a
   * view of another type, the assignment from findViewById in bind would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout sectionBrariliaCardPrice;

  @NonNull
  public final ConstraintLayout sectionBrariliaPrice;

  @NonNull
  public final ConstraintLayout sectionNormalPrice;

  @NonNull
  public final AppCompatTextView textCreditCardTitle;

  @NonNull
  public final AppCompatTextView textDirectDebit;

  @NonNull
  public final AppCompatTextView textBrariliaCardPrice;

  @NonNull
  public final AppCompatTextView textBrariliaCardPriceSaving;

  @NonNull
  public final AppCompatTextView textBrariliaCardTitle;

  @NonNull
  public final AppCompatTextView textBrariliaPrice;

  @NonNull
  public final AppCompatTextView textBrariliaPriceSaving;

  @NonNull
  public final AppCompatTextView textBrariliaTitle;

  @NonNull
  public final AppCompatTextView textNormalPrice;

  @NonNull
  public final AppCompatTextView textNormalTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This constructor takes seventeen parameters, eleven of them AppCompatTextView, so the compiler
   * cannot catch two text views passed in swapped positions. The call in bind must follow this
   * exact order.
   */
  private ActivityBankAccountPriceComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGotIt, @NonNull ScrollView scrollContent,
      @NonNull ConstraintLayout sectionBrariliaCardPrice,
      @NonNull ConstraintLayout sectionBrariliaPrice, @NonNull ConstraintLayout sectionNormalPrice,
      @NonNull AppCompatTextView textCreditCardTitle, @NonNull AppCompatTextView textDirectDebit,
      @NonNull AppCompatTextView textBrariliaCardPrice,
      @NonNull AppCompatTextView textBrariliaCardPriceSaving,
      @NonNull AppCompatTextView textBrariliaCardTitle,
      @NonNull AppCompatTextView textBrariliaPrice,
      @NonNull AppCompatTextView textBrariliaPriceSaving,
      @NonNull AppCompatTextView textBrariliaTitle, @NonNull AppCompatTextView textNormalPrice,
      @NonNull AppCompatTextView textNormalTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
    this.scrollContent = scrollContent;
    this.sectionBrariliaCardPrice = sectionBrariliaCardPrice;
    this.sectionBrariliaPrice = sectionBrariliaPrice;
    this.sectionNormalPrice = sectionNormalPrice;
    this.textCreditCardTitle = textCreditCardTitle;
    this.textDirectDebit = textDirectDebit;
    this.textBrariliaCardPrice = textBrariliaCardPrice;
    this.textBrariliaCardPriceSaving = textBrariliaCardPriceSaving;
    this.textBrariliaCardTitle = textBrariliaCardTitle;
    this.textBrariliaPrice = textBrariliaPrice;
    this.textBrariliaPriceSaving = textBrariliaPriceSaving;
    this.textBrariliaTitle = textBrariliaTitle;
    this.textNormalPrice = textNormalPrice;
    this.textNormalTitle = textNormalTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountPriceComparisonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountPriceComparisonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed to the inflater, which would return the
    // parent when attaching; bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_bank_account_price_comparison, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAccountPriceComparisonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each lookup either succeeds and moves on, or breaks out with id naming the failed view,
    // which leads to the throw after this block.
    missingId: {
      id = R.id.buttonGotIt;
      MaterialButton buttonGotIt = rootView.findViewById(id);
      if (buttonGotIt == null) {
        break missingId;
      }

      // findViewById checks the root and all its descendants, so views at any depth are found the
      // same way.
      id = R.id.scrollContent;
      ScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.sectionBrariliaCardPrice;
      ConstraintLayout sectionBrariliaCardPrice = rootView.findViewById(id);
      if (sectionBrariliaCardPrice == null) {
        break missingId;
      }

      id = R.id.sectionBrariliaPrice;
      ConstraintLayout sectionBrariliaPrice = rootView.findViewById(id);
      if (sectionBrariliaPrice == null) {
        break missingId;
      }

      id = R.id.sectionNormalPrice;
      ConstraintLayout sectionNormalPrice = rootView.findViewById(id);
      if (sectionNormalPrice == null) {
        break missingId;
      }

      id = R.id.textCreditCardTitle;
      AppCompatTextView textCreditCardTitle = rootView.findViewById(id);
      if (textCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.textDirectDebit;
      AppCompatTextView textDirectDebit = rootView.findViewById(id);
      if (textDirectDebit == null) {
        break missingId;
      }

      id = R.id.textBrariliaCardPrice;
      AppCompatTextView textBrariliaCardPrice = rootView.findViewById(id);
      if (textBrariliaCardPrice == null) {
        break missingId;
      }

      id = R.id.textBrariliaCardPriceSaving;
      AppCompatTextView textBrariliaCardPriceSaving = rootView.findViewById(id);
      if (textBrariliaCardPriceSaving == null) {
        break missingId;
      }

      id = R.id.textBrariliaCardTitle;
      AppCompatTextView textBrariliaCardTitle = rootView.findViewById(id);
      if (textBrariliaCardTitle == null) {
        break missingId;
      }

      id = R.id.textBrariliaPrice;
      AppCompatTextView textBrariliaPrice = rootView.findViewById(id);
      if (textBrariliaPrice == null) {
        break missingId;
      }

      id = R.id.textBrariliaPriceSaving;
      AppCompatTextView textBrariliaPriceSaving = rootView.findViewById(id);
      if (textBrariliaPriceSaving == null) {
        break missingId;
      }

      id = R.id.textBrariliaTitle;
      AppCompatTextView textBrariliaTitle = rootView.findViewById(id);
      if (textBrariliaTitle == null) {
        break missingId;
      }

      id = R.id.textNormalPrice;
      AppCompatTextView textNormalPrice = rootView.findViewById(id);
      if (textNormalPrice == null) {
        break missingId;
      }

      id = R.id.textNormalTitle;
      AppCompatTextView textNormalTitle = rootView.findViewById(id);
      if (textNormalTitle == null) {
        break missingId;
      }

      // The toolbar is checked last, so if it and an earlier view were both missing, only the
      // earlier one would be named. For example, with textDirectDebit and the toolbar absent, the
      // seventh lookup breaks and the message names textDirectDebit.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast here is where a root that is
      // not a ConstraintLayout fails.
      return new ActivityBankAccountPriceComparisonBinding((ConstraintLayout) rootView, buttonGotIt,
          scrollContent, sectionBrariliaCardPrice, sectionBrariliaPrice, sectionNormalPrice,
          textCreditCardTitle, textDirectDebit, textBrariliaCardPrice, textBrariliaCardPriceSaving,
          textBrariliaCardTitle, textBrariliaPrice, textBrariliaPriceSaving, textBrariliaTitle,
          textNormalPrice, textNormalTitle, toolbar);
    }
    // getResourceName expands the failed ID to its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
