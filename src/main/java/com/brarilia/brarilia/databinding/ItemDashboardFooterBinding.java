/*
 * Binds the item_dashboard_footer layout, a ConstraintLayout holding an image, a button and a help
 * label, to typed fields. Both inflate overloads lead into bind. bind looks up each child under
 * the root and either builds the binding or throws, naming the first absent ID. The instance only
 * holds the views it was given; nothing is cached or shared between bindings.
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

public final class ItemDashboardFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final MaterialButton buttonAskQuestion;

  @NonNull
  public final AppCompatTextView textHelpLabel;

  private ItemDashboardFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull MaterialButton buttonAskQuestion, @NonNull AppCompatTextView textHelpLabel) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.buttonAskQuestion = buttonAskQuestion;
    this.textHelpLabel = textHelpLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_footer, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException, so the
      // @Nullable parent is only allowed when not attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, with id still set to the lookup that failed.
    // For example, if the button is absent, id is R.id.button_ask_question and the message ends in
    // its id/button_ask_question resource name.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.button_ask_question;
      MaterialButton buttonAskQuestion = rootView.findViewById(id);
      if (buttonAskQuestion == null) {
        break missingId;
      }

      id = R.id.text_help_label;
      AppCompatTextView textHelpLabel = rootView.findViewById(id);
      if (textHelpLabel == null) {
        break missingId;
      }

      // This is reached only when all three lookups found a view; the cast requires the root to be
      // a ConstraintLayout.
      return new ItemDashboardFooterBinding((ConstraintLayout) rootView, appCompatImageView,
          buttonAskQuestion, textHelpLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
