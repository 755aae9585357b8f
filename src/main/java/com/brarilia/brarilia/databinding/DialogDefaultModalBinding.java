package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Typed references to the views of dialog_default_modal. bind either returns with every field set
 * or throws.
 */
public final class DialogDefaultModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOkay;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final FrameLayout sectionBackground;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private DialogDefaultModalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonOkay, @NonNull AppCompatImageView imageIcon,
      @NonNull FrameLayout sectionBackground, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.imageIcon = imageIcon;
    this.sectionBackground = sectionBackground;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_default_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_okay;
      MaterialButton buttonOkay = rootView.findViewById(id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      FrameLayout sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogDefaultModalBinding((LinearLayout) rootView, buttonOkay, imageIcon,
          sectionBackground, textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
