/*
 * Inflates and binds an onboarding screen held in a ScrollView with two MaterialButtons and a
 * nested range-list section. inflate creates the layout unattached, adds it to parent when asked,
 * and then calls bind. bind finds the two buttons and the section root, binds the section through
 * RiveRangeListBinding.bind, and throws naming the first missing ID.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ScrollButtonsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final RiveRangeListBinding rangeLayout;

  public ScrollButtonsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull RiveRangeListBinding rangeLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.rangeLayout = rangeLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and addView is called afterwards. So when attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_driver_range_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first button is not now, the second the one for drivers who already have an account; the
   * range list is the included section_range_selector.
   */
  @NonNull
  public static ScrollButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_not_now;
      // View.findViewById also tests the root itself before its descendants, unlike the
      // ViewBindings lookup used by the nested bind.
      MaterialButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button_skip_onboarding;
      MaterialButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.section_range_selector;
      // The section is found as a plain View and handed to RiveRangeListBinding.bind. That call
      // can throw its own missing-view error naming one of the section's IDs.
      View rangeLayout = rootView.findViewById(id);
      if (rangeLayout == null) {
        break missingId;
      }

      // The root cast requires a ScrollView.
      return new ScrollButtonsBinding((ScrollView) rootView, firstButton, secondButton,
          RiveRangeListBinding.bind(rangeLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
