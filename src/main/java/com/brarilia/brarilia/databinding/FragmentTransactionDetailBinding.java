/*
 * Binds the transaction detail layout, whose root is a FrameLayout. The layout holds a back
 * button, a scroll view and three included sections, each with its own binding class. inflate
 * builds the tree from R.layout.fragment_transaction_detail and passes the root to bind. bind
 * checks each ID in order and wraps each included section's container with that section's bind
 * method, so the result exposes those sections as nested bindings. It throws, naming the ID, at
 * the first view it cannot find.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class FragmentTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  /**
   * A nested binding wrapping the included loading indicator; its inner views are reached through
   * this object.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final PartialBrariliaTransactionDetailsBinding sectionBrariliaTransactionDetails;

  @NonNull
  public final PartialOldTransactionDetailsBinding sectionOldTransactionDetails;

  private FragmentTransactionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton buttonBack,
      @NonNull PartialCircularLoadingIndicatorBinding loadingIndicator,
      @NonNull ScrollView scrollContent,
      @NonNull PartialBrariliaTransactionDetailsBinding sectionBrariliaTransactionDetails,
      @NonNull PartialOldTransactionDetailsBinding sectionOldTransactionDetails) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.loadingIndicator = loadingIndicator;
    this.scrollContent = scrollContent;
    this.sectionBrariliaTransactionDetails = sectionBrariliaTransactionDetails;
    this.sectionOldTransactionDetails = sectionOldTransactionDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the step below does so only when attachToParent is true,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID looked up, so breaking out of this block reports the first view that
    // came back null.
    missingId: {
      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = (AppCompatImageButton) rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // Fetched as a plain View, with no cast, because only the binding built from it is stored.
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Bound right away, before scroll_content and the two sections are checked, so this wrapping
      // still runs if a later lookup fails.
      PartialCircularLoadingIndicatorBinding binding_loadingIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.scroll_content;
      // Cast to ScrollView, so the view under scroll_content must be a ScrollView or a subclass of
      // it.
      ScrollView scrollContent = (ScrollView) rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.section_brarilia_transaction_details;
      View sectionBrariliaTransactionDetails = rootView.findViewById(id);
      if (sectionBrariliaTransactionDetails == null) {
        break missingId;
      }
      // Each included section gets its own binding class; a view under
      // section_brarilia_transaction_details is always wrapped by
      // PartialBrariliaTransactionDetailsBinding, never by the old-details binding.
      PartialBrariliaTransactionDetailsBinding binding_sectionBrariliaTransactionDetails = PartialBrariliaTransactionDetailsBinding.bind(sectionBrariliaTransactionDetails);

      id = R.id.section_old_transaction_details;
      View sectionOldTransactionDetails = rootView.findViewById(id);
      if (sectionOldTransactionDetails == null) {
        break missingId;
      }
      PartialOldTransactionDetailsBinding binding_sectionOldTransactionDetails = PartialOldTransactionDetailsBinding.bind(sectionOldTransactionDetails);

      // Reached only after all five lookups succeed; a root that is not a FrameLayout makes this
      // cast throw a ClassCastException.
      return new FragmentTransactionDetailBinding((FrameLayout) rootView, buttonBack,
          binding_loadingIndicator, scrollContent, binding_sectionBrariliaTransactionDetails,
          binding_sectionOldTransactionDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with a null field, since every field is declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
