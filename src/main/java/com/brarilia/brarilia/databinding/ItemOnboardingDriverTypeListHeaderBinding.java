/*
 * Binds the item_onboarding_driver_type_list_header view tree and exposes five children. Two of
 * them, backgroundHeader and separatorTopContent, are typed only as View, and three are text
 * views. inflate creates the tree and defers to bind. bind looks up each id in a fixed order and
 * builds the binding only when all five exist under a ConstraintLayout root. The first missing id
 * is reported in a NullPointerException.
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

public final class ItemOnboardingDriverTypeListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods.
   */
  @NonNull
  public final View backgroundHeader;

  /**
   * Also a plain View, for the same reason as backgroundHeader.
   */
  @NonNull
  public final View separatorTopContent;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textQuestion;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemOnboardingDriverTypeListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundHeader, @NonNull View separatorTopContent,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textQuestion,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.separatorTopContent = separatorTopContent;
    this.textDescription = textDescription;
    this.textQuestion = textQuestion;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingDriverTypeListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView only when attachToParent is true, which requires a non-null
   * parent. The inflater is always told not to attach.
   */
  @NonNull
  public static ItemOnboardingDriverTypeListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_driver_type_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingDriverTypeListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backgroundHeader, separatorTopContent, text_description, textQuestion,
    // text_title. A null result exits with id unchanged, so if only textQuestion is absent, the
    // message names textQuestion.
    missingId: {
      id = R.id.backgroundHeader;
      View backgroundHeader = rootView.findViewById(id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.separatorTopContent;
      View separatorTopContent = rootView.findViewById(id);
      if (separatorTopContent == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      // This id is camelCase while text_description and text_title are snake_case. Each lookup has
      // to use the id spelling in the layout.
      id = R.id.textQuestion;
      AppCompatTextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, after all five
      // lookups have succeeded.
      return new ItemOnboardingDriverTypeListHeaderBinding((ConstraintLayout) rootView,
          backgroundHeader, separatorTopContent, textDescription, textQuestion, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
