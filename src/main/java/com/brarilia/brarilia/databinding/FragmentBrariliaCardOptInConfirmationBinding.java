/*
 * Wraps the inflated fragment_brarilia_card_opt_in_confirmation layout in an object holding typed
 * references to its save button, card image, progress bar, scroll view, three text views and four
 * address inputs. Each inflate overload builds the tree and passes its root to bind. bind resolves
 * every child once and fails fast if any is absent; after that, callers read the final fields
 * directly. The binding is tied to the one tree bind received.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

/**
 * Holds the root and eleven child views of fragment_brarilia_card_opt_in_confirmation, including
 * four TextInputLayout fields and a progress bar. All are required.
 */
public final class FragmentBrariliaCardOptInConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final AppCompatImageView imageBrariliaCard;

  /**
   * A ContentLoadingProgressBar from androidx.core. Its show and hide calls apply a minimum delay
   * and a minimum display time, which a direct setVisibility bypasses.
   */
  @NonNull
  public final ContentLoadingProgressBar progressSaveAction;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final AppCompatTextView textCongratsTitle;

  /**
   * The four address fields are TextInputLayout wrappers. The typed text lives in the child
   * EditText returned by getEditText, which is not bound here and may be null.
   */
  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputState;

  @NonNull
  public final TextInputLayout textInputStreet;

  @NonNull
  public final TextInputLayout textInputZipCode;

  @NonNull
  public final AppCompatTextView textBrariliaCardIsInWorks;

  @NonNull
  public final AppCompatTextView textWhereWeCanMailYourCard;

  private FragmentBrariliaCardOptInConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull AppCompatImageView imageBrariliaCard,
      @NonNull ContentLoadingProgressBar progressSaveAction, @NonNull ScrollView scrollView3,
      @NonNull AppCompatTextView textCongratsTitle, @NonNull TextInputLayout textInputCity,
      @NonNull TextInputLayout textInputState, @NonNull TextInputLayout textInputStreet,
      @NonNull TextInputLayout textInputZipCode,
      @NonNull AppCompatTextView textBrariliaCardIsInWorks,
      @NonNull AppCompatTextView textWhereWeCanMailYourCard) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.imageBrariliaCard = imageBrariliaCard;
    this.progressSaveAction = progressSaveAction;
    this.scrollView3 = scrollView3;
    this.textCongratsTitle = textCongratsTitle;
    this.textInputCity = textInputCity;
    this.textInputState = textInputState;
    this.textInputStreet = textInputStreet;
    this.textInputZipCode = textInputZipCode;
    this.textBrariliaCardIsInWorks = textBrariliaCardIsInWorks;
    this.textWhereWeCanMailYourCard = textWhereWeCanMailYourCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrariliaCardOptInConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrariliaCardOptInConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and a non-null parent only supplies layout params. A true
    // attachToParent with a null parent makes the next addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_brarilia_card_opt_in_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrariliaCardOptInConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Eleven lookups run in fixed order, so if several views are absent the reported id is the
    // earliest, for example button_save before text_input_city.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      // R.id.imageBrariliaCard is one app-wide constant shared with the other card screens. The
      // search is scoped to rootView, so a view with that id in another screen's tree is never
      // picked up.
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

      // Typed as ScrollView, so a view under scrollView3 of any other class, even a
      // NestedScrollView, throws ClassCastException on this assignment.
      id = R.id.scrollView3;
      ScrollView scrollView3 = rootView.findViewById(id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.textCongratsTitle;
      AppCompatTextView textCongratsTitle = rootView.findViewById(id);
      if (textCongratsTitle == null) {
        break missingId;
      }

      id = R.id.text_input_city;
      TextInputLayout textInputCity = rootView.findViewById(id);
      if (textInputCity == null) {
        break missingId;
      }

      id = R.id.text_input_state;
      TextInputLayout textInputState = rootView.findViewById(id);
      if (textInputState == null) {
        break missingId;
      }

      id = R.id.text_input_street;
      TextInputLayout textInputStreet = rootView.findViewById(id);
      if (textInputStreet == null) {
        break missingId;
      }

      id = R.id.text_input_zip_code;
      TextInputLayout textInputZipCode = rootView.findViewById(id);
      if (textInputZipCode == null) {
        break missingId;
      }

      id = R.id.textBrariliaCardIsInWorks;
      AppCompatTextView textBrariliaCardIsInWorks = rootView.findViewById(id);
      if (textBrariliaCardIsInWorks == null) {
        break missingId;
      }

      id = R.id.textWhereWeCanMailYourCard;
      AppCompatTextView textWhereWeCanMailYourCard = rootView.findViewById(id);
      if (textWhereWeCanMailYourCard == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast needs the layout's top element to
      // be a ConstraintLayout.
      return new FragmentBrariliaCardOptInConfirmationBinding((ConstraintLayout) rootView, buttonSave,
          imageBrariliaCard, progressSaveAction, scrollView3, textCongratsTitle, textInputCity,
          textInputState, textInputStreet, textInputZipCode, textBrariliaCardIsInWorks,
          textWhereWeCanMailYourCard);
    }
    // id still names the failed lookup, so the message carries its full resource name, ending in
    // :id/text_input_zip_code if that field is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
