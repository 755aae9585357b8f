/*
 * Maps the fourteen views of fragment_brarilia_explainer, two of them ConstraintLayout Barriers,
 * onto public final fields. Both inflate overloads create the view tree and finish in bind. bind
 * looks up every id from the root in a fixed order and casts each match to its field's class. It
 * then hands all of them, with the ConstraintLayout root, to the private constructor. The first id
 * that matches nothing ends binding with a NullPointerException naming that id, so a returned
 * instance never holds a null field.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.textview.SquareTextView;

/**
 * Holds the views of fragment_brarilia_explainer. Every field is required, so bind fails instead of
 * leaving any field null.
 */
public final class FragmentBrariliaExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so it is looked up and required
   * like the visible views.
   */
  @NonNull
  public final Barrier barrierFirst;

  @NonNull
  public final Barrier barrierThird;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonSetupPayment;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final FrameLayout sectionBackground;

  /**
   * Kept as plain View: bind stores the lookup result without a cast, so a view of any class with
   * this id is accepted.
   */
  @NonNull
  public final View separatorLogo;

  /**
   * SquareTextView is the app's own widget class. If the view with this id has another class, the
   * cast in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final SquareTextView textFirst;

  @NonNull
  public final AppCompatTextView textFirstStep;

  @NonNull
  public final SquareTextView textSecond;

  @NonNull
  public final AppCompatTextView textSecondStep;

  @NonNull
  public final SquareTextView textThird;

  @NonNull
  public final AppCompatTextView textThirdStep;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBrariliaExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFirst, @NonNull Barrier barrierThird,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonSetupPayment,
      @NonNull AppCompatImageView imageLogo, @NonNull FrameLayout sectionBackground,
      @NonNull View separatorLogo, @NonNull SquareTextView textFirst,
      @NonNull AppCompatTextView textFirstStep, @NonNull SquareTextView textSecond,
      @NonNull AppCompatTextView textSecondStep, @NonNull SquareTextView textThird,
      @NonNull AppCompatTextView textThirdStep, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.barrierFirst = barrierFirst;
    this.barrierThird = barrierThird;
    this.buttonClose = buttonClose;
    this.buttonSetupPayment = buttonSetupPayment;
    this.imageLogo = imageLogo;
    this.sectionBackground = sectionBackground;
    this.separatorLogo = separatorLogo;
    this.textFirst = textFirst;
    this.textFirstStep = textFirstStep;
    this.textSecond = textSecond;
    this.textSecondStep = textSecondStep;
    this.textThird = textThird;
    this.textThirdStep = textThirdStep;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds getRoot() where it needs it.
   */
  @NonNull
  public static FragmentBrariliaExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrariliaExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, inflate would return the
    // parent instead of the new root, and bind would search and cast the wrong view. parent still
    // supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_brarilia_explainer, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrariliaExplainerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrierFirst;
      // findViewById searches rootView and all its descendants. A view with this id but another
      // class fails the cast rather than counting as missing.
      Barrier barrierFirst = (Barrier) rootView.findViewById(id);
      if (barrierFirst == null) {
        break missingId;
      }

      id = R.id.barrierThird;
      Barrier barrierThird = (Barrier) rootView.findViewById(id);
      if (barrierThird == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      MaterialButton buttonClose = (MaterialButton) rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSetupPayment;
      MaterialButton buttonSetupPayment = (MaterialButton) rootView.findViewById(id);
      if (buttonSetupPayment == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      AppCompatImageView imageLogo = (AppCompatImageView) rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      FrameLayout sectionBackground = (FrameLayout) rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separatorLogo;
      View separatorLogo = rootView.findViewById(id);
      if (separatorLogo == null) {
        break missingId;
      }

      id = R.id.textFirst;
      SquareTextView textFirst = (SquareTextView) rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textFirstStep;
      AppCompatTextView textFirstStep = (AppCompatTextView) rootView.findViewById(id);
      if (textFirstStep == null) {
        break missingId;
      }

      id = R.id.textSecond;
      SquareTextView textSecond = (SquareTextView) rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textSecondStep;
      AppCompatTextView textSecondStep = (AppCompatTextView) rootView.findViewById(id);
      if (textSecondStep == null) {
        break missingId;
      }

      id = R.id.textThird;
      SquareTextView textThird = (SquareTextView) rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textThirdStep;
      AppCompatTextView textThirdStep = (AppCompatTextView) rootView.findViewById(id);
      if (textThirdStep == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentBrariliaExplainerBinding((ConstraintLayout) rootView, barrierFirst,
          barrierThird, buttonClose, buttonSetupPayment, imageLogo, sectionBackground, separatorLogo,
          textFirst, textFirstStep, textSecond, textSecondStep, textThird, textThirdStep, textTitle);
    }
    // id holds the first absent view in lookup order. For example, if both imageLogo and textTitle
    // are missing, only imageLogo is named, because it is checked earlier. The name comes back in
    // the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
