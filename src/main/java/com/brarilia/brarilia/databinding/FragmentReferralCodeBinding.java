/*
 * Binds the referral-code layout, rooted at a ConstraintLayout, to an object exposing two buttons,
 * two guidelines, a text input layout, two text views and an included loading-indicator layout.
 * The included layout is wrapped in its own PartialCircularLoadingIndicatorBinding, so it is
 * exposed through a nested binding rather than a raw view. The inflate methods build the tree from
 * R.layout.fragment_referral_code and delegate to bind. bind checks each id in order and throws
 * for the first missing one.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class FragmentReferralCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final MaterialButton buttonNoReferralCode;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Holds the nested binding for the included loading layout, not the included root view; its
   * child views are reached through this object's own fields.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingProgress;

  @NonNull
  public final TextInputLayout textInputReferralCode;

  @NonNull
  public final AppCompatTextView textReferralLabel;

  @NonNull
  public final AppCompatTextView textReferralTitle;

  private FragmentReferralCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull MaterialButton buttonNoReferralCode,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingProgress,
      @NonNull TextInputLayout textInputReferralCode, @NonNull AppCompatTextView textReferralLabel,
      @NonNull AppCompatTextView textReferralTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonNoReferralCode = buttonNoReferralCode;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutLoadingProgress = layoutLoadingProgress;
    this.textInputReferralCode = textInputReferralCode;
    this.textReferralLabel = textReferralLabel;
    this.textReferralTitle = textReferralTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind; addView attaches it afterwards
    // when asked, and it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.button_done;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_no_referral_code;
      MaterialButton buttonNoReferralCode = rootView.findViewById(id);
      if (buttonNoReferralCode == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The included layout is found by the id given to it in this layout, so
      // layout_loading_progress must be present as a view before its own binding can be built.
      id = R.id.layout_loading_progress;
      View layoutLoadingProgress = rootView.findViewById(id);
      if (layoutLoadingProgress == null) {
        break missingId;
      }
      // The nested binding is created from the included root before the remaining lookups run, so
      // its own binding work happens even when a later id in this layout turns out to be missing.
      PartialCircularLoadingIndicatorBinding binding_layoutLoadingProgress = PartialCircularLoadingIndicatorBinding.bind(layoutLoadingProgress);

      id = R.id.text_input_referral_code;
      TextInputLayout textInputReferralCode = rootView.findViewById(id);
      if (textInputReferralCode == null) {
        break missingId;
      }

      id = R.id.text_referral_label;
      AppCompatTextView textReferralLabel = rootView.findViewById(id);
      if (textReferralLabel == null) {
        break missingId;
      }

      id = R.id.text_referral_title;
      AppCompatTextView textReferralTitle = rootView.findViewById(id);
      if (textReferralTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise. The
      // nested binding, not the raw included view, is what gets stored in layoutLoadingProgress.
      return new FragmentReferralCodeBinding((ConstraintLayout) rootView, buttonDone,
          buttonNoReferralCode, guidelineEnd, guidelineStart, binding_layoutLoadingProgress,
          textInputReferralCode, textReferralLabel, textReferralTitle);
    }
    // id is the first missing id from this layout's own lookups; for example, a missing
    // text_input_referral_code gives a resource name ending in id/text_input_referral_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
