/*
 * Wraps the inflated fragment_interactive_onboarding layout: a ConstraintLayout root, four nested
 * page bindings and three text views, held in final fields so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which resolves every child once and builds the
 * holder. It fails on the first absent view, and nothing changes after construction.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class FragmentInteractiveOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialOnboardingPageFirstBinding sectionFirstPage;

  @NonNull
  public final PartialOnboardingPageFourthBinding sectionFourthPage;

  @NonNull
  public final PartialOnboardingPageSecondBinding sectionSecondPage;

  @NonNull
  public final PartialOnboardingPageThirdBinding sectionThirdPage;

  @NonNull
  public final AppCompatTextView textBottomTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentInteractiveOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialOnboardingPageFirstBinding sectionFirstPage,
      @NonNull PartialOnboardingPageFourthBinding sectionFourthPage,
      @NonNull PartialOnboardingPageSecondBinding sectionSecondPage,
      @NonNull PartialOnboardingPageThirdBinding sectionThirdPage,
      @NonNull AppCompatTextView textBottomTitle, @NonNull AppCompatTextView textSubtitle,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.sectionFirstPage = sectionFirstPage;
    this.sectionFourthPage = sectionFourthPage;
    this.sectionSecondPage = sectionSecondPage;
    this.sectionThirdPage = sectionThirdPage;
    this.textBottomTitle = textBottomTitle;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and adds it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and is never asked to attach. Attachment
    // happens on the next lines, so attachToParent true needs a non-null parent to call addView
    // on.
    View root = inflater.inflate(R.layout.fragment_interactive_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first view that was not found.
    missingId: {
      id = R.id.sectionFirstPage;
      View sectionFirstPage = rootView.findViewById(id);
      if (sectionFirstPage == null) {
        break missingId;
      }
      // The found page root goes to that page's own bind, which checks the page's inner views and
      // may throw before this method finishes.
      PartialOnboardingPageFirstBinding binding_sectionFirstPage = PartialOnboardingPageFirstBinding.bind(sectionFirstPage);

      // Checks run first, fourth, second, then third page, so when several pages are absent the
      // message names the earliest one in that order.
      id = R.id.sectionFourthPage;
      View sectionFourthPage = rootView.findViewById(id);
      if (sectionFourthPage == null) {
        break missingId;
      }
      PartialOnboardingPageFourthBinding binding_sectionFourthPage = PartialOnboardingPageFourthBinding.bind(sectionFourthPage);

      id = R.id.sectionSecondPage;
      View sectionSecondPage = rootView.findViewById(id);
      if (sectionSecondPage == null) {
        break missingId;
      }
      PartialOnboardingPageSecondBinding binding_sectionSecondPage = PartialOnboardingPageSecondBinding.bind(sectionSecondPage);

      id = R.id.sectionThirdPage;
      View sectionThirdPage = rootView.findViewById(id);
      if (sectionThirdPage == null) {
        break missingId;
      }
      PartialOnboardingPageThirdBinding binding_sectionThirdPage = PartialOnboardingPageThirdBinding.bind(sectionThirdPage);

      id = R.id.textBottomTitle;
      AppCompatTextView textBottomTitle = rootView.findViewById(id);
      if (textBottomTitle == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      AppCompatTextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a ConstraintLayout; any other root class fails
      // here with ClassCastException.
      return new FragmentInteractiveOnboardingBinding((ConstraintLayout) rootView,
          binding_sectionFirstPage, binding_sectionFourthPage, binding_sectionSecondPage,
          binding_sectionThirdPage, textBottomTitle, textSubtitle, textTitle);
    }
    // Reached only through a break. getResourceName expands the stored numeric ID into its full
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
