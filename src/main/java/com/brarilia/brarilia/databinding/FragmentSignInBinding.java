/*
 * Binds the sign-in layout, including an embedded form that has its own binding class. inflate
 * builds the tree from R.layout.fragment_sign_in and passes its root to bind. bind checks the two
 * buttons, then finds the form container and hands it to PartialSignInFormBinding.bind, then
 * checks two Guideline views and a label. It throws on the first ID whose view is absent. The
 * resulting instance exposes the form through its nested binding rather than through a raw View.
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

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonForgotPassword;

  @NonNull
  public final MaterialButton buttonSignUp;

  /**
   * Holds the binding of the included form, not the container view itself; the form's own views
   * are reached through this object.
   */
  @NonNull
  public final PartialSignInFormBinding cardUserInfoForm;

  /**
   * Looked up and cast like any other view, so the layout must keep this Guideline under
   * guideline11, or bind throws.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final AppCompatTextView textAccountQuestionLabel;

  private FragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonForgotPassword, @NonNull MaterialButton buttonSignUp,
      @NonNull PartialSignInFormBinding cardUserInfoForm, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull AppCompatTextView textAccountQuestionLabel) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonSignUp = buttonSignUp;
    this.cardUserInfoForm = cardUserInfoForm;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.textAccountQuestionLabel = textAccountQuestionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the step below adds it only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break out of this block reports the first view found
    // missing, in the order written.
    missingId: {
      id = R.id.buttonForgotPassword;
      MaterialButton buttonForgotPassword = (MaterialButton) rootView.findViewById(id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      MaterialButton buttonSignUp = (MaterialButton) rootView.findViewById(id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.card_user_info_form;
      // The form container is fetched as a plain View with no cast, because only its nested
      // binding is stored.
      View cardUserInfoForm = rootView.findViewById(id);
      if (cardUserInfoForm == null) {
        break missingId;
      }
      // The container is bound before the guideline and label checks run, so the nested binding's
      // work happens even when a later lookup fails and the method then throws.
      PartialSignInFormBinding binding_cardUserInfoForm = PartialSignInFormBinding.bind(cardUserInfoForm);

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

      id = R.id.text_accountQuestionLabel;
      AppCompatTextView textAccountQuestionLabel = (AppCompatTextView) rootView.findViewById(id);
      if (textAccountQuestionLabel == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to ConstraintLayout, and a different root type
      // throws a ClassCastException.
      return new FragmentSignInBinding((ConstraintLayout) rootView, buttonForgotPassword,
          buttonSignUp, binding_cardUserInfoForm, guideline11, guideline12,
          textAccountQuestionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the failing ID as package:type/entry, as produced by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
