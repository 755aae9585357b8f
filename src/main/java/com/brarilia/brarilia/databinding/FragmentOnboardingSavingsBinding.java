/*
 * Binds the savings onboarding layout, whose root is a BottomFadeEdgeScrollView, to an object
 * exposing sixteen named child views: three plain Views, a button, four images, a ConstraintLayout
 * section and seven text views. Both inflate methods create the tree from
 * R.layout.fragment_onboarding_savings and pass its root to bind. bind looks up every child by id
 * and either returns a fully filled binding or throws. Because the constructor is private and
 * called only after every null check, a binding never holds a null field.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.BottomFadeEdgeScrollView;

public final class FragmentOnboardingSavingsBinding implements ViewBinding {
  @NonNull
  private final BottomFadeEdgeScrollView rootView;

  @NonNull
  public final View backgroundSecondary;

  @NonNull
  public final View backgroundSeparator;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final AppCompatImageView imageFirstBullet;

  @NonNull
  public final AppCompatImageView imagePig;

  @NonNull
  public final AppCompatImageView imageSecondBullet;

  @NonNull
  public final AppCompatImageView imageThirdBullet;

  @NonNull
  public final ConstraintLayout sectionSavingsAmount;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView textFirstBullet;

  @NonNull
  public final AppCompatTextView textMonthly;

  @NonNull
  public final AppCompatTextView textSavings;

  @NonNull
  public final AppCompatTextView textSavingsDescription;

  @NonNull
  public final AppCompatTextView textSecondBullet;

  @NonNull
  public final AppCompatTextView textThirdBullet;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private, so instances come only from bind once every lookup is non-null; the parameter order
   * must match the argument order of the call in bind, since many parameters share a type and a
   * swap would still compile.
   */
  private FragmentOnboardingSavingsBinding(@NonNull BottomFadeEdgeScrollView rootView,
      @NonNull View backgroundSecondary, @NonNull View backgroundSeparator,
      @NonNull MaterialButton buttonSubmit, @NonNull AppCompatImageView imageFirstBullet,
      @NonNull AppCompatImageView imagePig, @NonNull AppCompatImageView imageSecondBullet,
      @NonNull AppCompatImageView imageThirdBullet, @NonNull ConstraintLayout sectionSavingsAmount,
      @NonNull View separator, @NonNull AppCompatTextView textFirstBullet,
      @NonNull AppCompatTextView textMonthly, @NonNull AppCompatTextView textSavings,
      @NonNull AppCompatTextView textSavingsDescription, @NonNull AppCompatTextView textSecondBullet,
      @NonNull AppCompatTextView textThirdBullet, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.backgroundSecondary = backgroundSecondary;
    this.backgroundSeparator = backgroundSeparator;
    this.buttonSubmit = buttonSubmit;
    this.imageFirstBullet = imageFirstBullet;
    this.imagePig = imagePig;
    this.imageSecondBullet = imageSecondBullet;
    this.imageThirdBullet = imageThirdBullet;
    this.sectionSavingsAmount = sectionSavingsAmount;
    this.separator = separator;
    this.textFirstBullet = textFirstBullet;
    this.textMonthly = textMonthly;
    this.textSavings = textSavings;
    this.textSavingsDescription = textSavingsDescription;
    this.textSecondBullet = textSecondBullet;
    this.textThirdBullet = textThirdBullet;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public BottomFadeEdgeScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; without a parent, the root's layout_ attributes
    // are not turned into layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself, which bind
    // needs; passing parent still lets the root receive layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_onboarding_savings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    // Failures in bind surface after the root may already have been added to parent, so a missing
    // view leaves the added tree in place.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSavingsBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    // The labeled block lets each failed lookup skip past the return and reach the throw below
    // with id still set, so the error-reporting code appears once instead of sixteen times.
    missingId: {
      id = R.id.backgroundSecondary;
      // findViewById searches rootView and its descendants, so a matching id anywhere in the tree
      // satisfies the lookup, including one on rootView itself.
      View backgroundSecondary = rootView.findViewById(id);
      if (backgroundSecondary == null) {
        break missingId;
      }

      id = R.id.backgroundSeparator;
      View backgroundSeparator = rootView.findViewById(id);
      if (backgroundSeparator == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.imageFirstBullet;
      AppCompatImageView imageFirstBullet = rootView.findViewById(id);
      if (imageFirstBullet == null) {
        break missingId;
      }

      id = R.id.imagePig;
      AppCompatImageView imagePig = rootView.findViewById(id);
      if (imagePig == null) {
        break missingId;
      }

      id = R.id.imageSecondBullet;
      AppCompatImageView imageSecondBullet = rootView.findViewById(id);
      if (imageSecondBullet == null) {
        break missingId;
      }

      id = R.id.imageThirdBullet;
      AppCompatImageView imageThirdBullet = rootView.findViewById(id);
      if (imageThirdBullet == null) {
        break missingId;
      }

      id = R.id.sectionSavingsAmount;
      ConstraintLayout sectionSavingsAmount = rootView.findViewById(id);
      if (sectionSavingsAmount == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textFirstBullet;
      AppCompatTextView textFirstBullet = rootView.findViewById(id);
      if (textFirstBullet == null) {
        break missingId;
      }

      id = R.id.textMonthly;
      AppCompatTextView textMonthly = rootView.findViewById(id);
      if (textMonthly == null) {
        break missingId;
      }

      id = R.id.textSavings;
      AppCompatTextView textSavings = rootView.findViewById(id);
      if (textSavings == null) {
        break missingId;
      }

      id = R.id.textSavingsDescription;
      AppCompatTextView textSavingsDescription = rootView.findViewById(id);
      if (textSavingsDescription == null) {
        break missingId;
      }

      id = R.id.textSecondBullet;
      AppCompatTextView textSecondBullet = rootView.findViewById(id);
      if (textSecondBullet == null) {
        break missingId;
      }

      id = R.id.textThirdBullet;
      AppCompatTextView textThirdBullet = rootView.findViewById(id);
      if (textThirdBullet == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a BottomFadeEdgeScrollView; passing another view
      // type fails with ClassCastException only after all sixteen lookups succeed.
      return new FragmentOnboardingSavingsBinding((BottomFadeEdgeScrollView) rootView,
          backgroundSecondary, backgroundSeparator, buttonSubmit, imageFirstBullet, imagePig,
          imageSecondBullet, imageThirdBullet, sectionSavingsAmount, separator, textFirstBullet,
          textMonthly, textSavings, textSavingsDescription, textSecondBullet, textThirdBullet,
          textTitle);
    }
    // id here is the first absent one in lookup order. For instance, with both textSavings and
    // textTitle missing, the check on textSavings breaks first, so only textSavings is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the full resource name from getResourceName, so
    // a failing layout can be identified by the id name rather than by its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
