/*
 * Binds the sign-up layout, including an embedded form that has its own binding class. inflate
 * builds the tree from R.layout.fragment_sign_up and passes the root to bind. bind checks a
 * sign-in button, then finds the form container and wraps it with PartialSignUpFormBinding.bind,
 * then checks three Guideline views and a label. It stops and throws at the first ID with no
 * matching view. On success, every final field refers to a view in that one tree.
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
import com.brarilia.brarilia.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignIn;

  /**
   * A nested binding for the included form; callers reach the form's views through it, not through
   * a raw View field.
   */
  @NonNull
  public final PartialSignUpFormBinding cardUserInfoForm;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final AppCompatTextView textAccountQuestionLabel;

  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignIn, @NonNull PartialSignUpFormBinding cardUserInfoForm,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline13,
      @NonNull AppCompatTextView textAccountQuestionLabel) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.cardUserInfoForm = cardUserInfoForm;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.textAccountQuestionLabel = textAccountQuestionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done below only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the first missing view; for
    // example, with guideline13 absent, id ends as R.id.guideline13 once the earlier checks have
    // passed.
    missingId: {
      id = R.id.buttonSignIn;
      MaterialButton buttonSignIn = (MaterialButton) rootView.findViewById(id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.card_user_info_form;
      // Found as a plain View, with no cast, since only the binding built from it is kept.
      View cardUserInfoForm = rootView.findViewById(id);
      if (cardUserInfoForm == null) {
        break missingId;
      }
      // Runs before the guideline and label checks, so the form is bound even if a later lookup
      // fails and the method throws.
      PartialSignUpFormBinding binding_cardUserInfoForm = PartialSignUpFormBinding.bind(cardUserInfoForm);

      id = R.id.guideline11;
      Guideline guideline11 = (Guideline) rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = (Guideline) rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      // Each Guideline is cast, so the view under this ID must be a Guideline, or a
      // ClassCastException is thrown.
      id = R.id.guideline13;
      Guideline guideline13 = (Guideline) rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.text_accountQuestionLabel;
      AppCompatTextView textAccountQuestionLabel = (AppCompatTextView) rootView.findViewById(id);
      if (textAccountQuestionLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, buttonSignIn,
          binding_cardUserInfoForm, guideline11, guideline12, guideline13,
          textAccountQuestionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of building a binding with null fields, since all the fields are non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
