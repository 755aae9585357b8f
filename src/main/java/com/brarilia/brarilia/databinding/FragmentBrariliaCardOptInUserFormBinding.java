/*
 * Wraps the inflated fragment_brarilia_card_opt_in_user_form layout in an object holding typed
 * references to its back and next buttons, card image, progress bar, scroll view, two text views
 * and three name inputs. Each inflate overload builds the tree and passes its root to bind. bind
 * resolves every child once and throws if one is missing; callers then use the final fields.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

/**
 * Holds the root and ten child views of fragment_brarilia_card_opt_in_user_form, including three
 * TextInputLayout fields. All are required.
 */
public final class FragmentBrariliaCardOptInUserFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final AppCompatImageView imageBrariliaCard;

  /**
   * Shares the app-wide progress_save_action id with the confirmation screen. The lookup in bind
   * is scoped to this tree, so the two never collide.
   */
  @NonNull
  public final ContentLoadingProgressBar progressSaveAction;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final AppCompatTextView textAlmostThereTitle;

  @NonNull
  public final AppCompatTextView textCompleteCarrierProfile;

  /**
   * Each name field is a TextInputLayout, and its text is read through the child EditText from
   * getEditText, which is not bound here.
   */
  @NonNull
  public final TextInputLayout textInputCarrierName;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLastName;

  /**
   * Private, so bind is the only caller. The three TextInputLayout parameters sit side by side,
   * and swapping them compiles yet ties carrier, first and last name to the wrong fields.
   */
  private FragmentBrariliaCardOptInUserFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull MaterialButton buttonNext,
      @NonNull AppCompatImageView imageBrariliaCard,
      @NonNull ContentLoadingProgressBar progressSaveAction, @NonNull ScrollView scrollView4,
      @NonNull AppCompatTextView textAlmostThereTitle,
      @NonNull AppCompatTextView textCompleteCarrierProfile,
      @NonNull TextInputLayout textInputCarrierName, @NonNull TextInputLayout textInputFirstName,
      @NonNull TextInputLayout textInputLastName) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.imageBrariliaCard = imageBrariliaCard;
    this.progressSaveAction = progressSaveAction;
    this.scrollView4 = scrollView4;
    this.textAlmostThereTitle = textAlmostThereTitle;
    this.textCompleteCarrierProfile = textCompleteCarrierProfile;
    this.textInputCarrierName = textInputCarrierName;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrariliaCardOptInUserFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root gets no layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrariliaCardOptInUserFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_brarilia_card_opt_in_user_form, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrariliaCardOptInUserFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ten lookups run in fixed order. With both button_next and text_input_last_name absent, the
    // error names button_next.
    missingId: {
      id = R.id.button_back;
      // findViewById searches rootView and its descendants. A view of another class under this id
      // fails the implicit cast with ClassCastException, not the null check.
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.imageBrariliaCard;
      AppCompatImageView imageBrariliaCard = rootView.findViewById(id);
      if (imageBrariliaCard == null) {
        break missingId;
      }

      id = R.id.progress_save_action;
      ContentLoadingProgressBar progressSaveAction = rootView.findViewById(id);
      if (progressSaveAction == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = rootView.findViewById(id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.textAlmostThereTitle;
      AppCompatTextView textAlmostThereTitle = rootView.findViewById(id);
      if (textAlmostThereTitle == null) {
        break missingId;
      }

      id = R.id.textCompleteCarrierProfile;
      AppCompatTextView textCompleteCarrierProfile = rootView.findViewById(id);
      if (textCompleteCarrierProfile == null) {
        break missingId;
      }

      id = R.id.text_input_carrier_name;
      TextInputLayout textInputCarrierName = rootView.findViewById(id);
      if (textInputCarrierName == null) {
        break missingId;
      }

      id = R.id.text_input_first_name;
      TextInputLayout textInputFirstName = rootView.findViewById(id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_last_name;
      TextInputLayout textInputLastName = rootView.findViewById(id);
      if (textInputLastName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentBrariliaCardOptInUserFormBinding((ConstraintLayout) rootView, buttonBack,
          buttonNext, imageBrariliaCard, progressSaveAction, scrollView4, textAlmostThereTitle,
          textCompleteCarrierProfile, textInputCarrierName, textInputFirstName, textInputLastName);
    }
    // id still holds the failed lookup, so the message ends with its full resource name, such as
    // one ending in :id/text_input_first_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
