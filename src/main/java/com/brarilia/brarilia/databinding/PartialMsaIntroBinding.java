package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * The landing page's heading, footnote, disclosure and action.
 */
public final class PartialMsaIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final AppCompatTextView textDisclosure;

  @NonNull
  public final AppCompatTextView textFootnote;

  @NonNull
  public final AppCompatTextView textHeading;

  private PartialMsaIntroBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonAction, @NonNull AppCompatTextView textDisclosure, @NonNull AppCompatTextView textFootnote, @NonNull AppCompatTextView textHeading) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.textDisclosure = textDisclosure;
    this.textFootnote = textFootnote;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialMsaIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialMsaIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_msa_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialMsaIntroBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = (MaterialButton) rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.text_disclosure;
      AppCompatTextView textDisclosure = (AppCompatTextView) rootView.findViewById(id);
      if (textDisclosure == null) {
        break missingId;
      }

      id = R.id.text_footnote;
      AppCompatTextView textFootnote = (AppCompatTextView) rootView.findViewById(id);
      if (textFootnote == null) {
        break missingId;
      }

      id = R.id.text_heading;
      AppCompatTextView textHeading = (AppCompatTextView) rootView.findViewById(id);
      if (textHeading == null) {
        break missingId;
      }

      return new PartialMsaIntroBinding((LinearLayout) rootView, buttonAction, textDisclosure, textFootnote, textHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
