package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.brarilia.brarilia.R;

/**
 * The application's progress: the business, owner and card sections, each a title over a bar.
 */
public final class PartialMsaNavBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBusiness;

  @NonNull
  public final LinearProgressIndicator progressOwner;

  @NonNull
  public final LinearProgressIndicator progressSign;

  @NonNull
  public final AppCompatTextView textBusinessTitle;

  @NonNull
  public final AppCompatTextView textOwnerTitle;

  @NonNull
  public final AppCompatTextView textSignTitle;

  private PartialMsaNavBarBinding(@NonNull LinearLayout rootView, @NonNull LinearProgressIndicator progressBusiness, @NonNull LinearProgressIndicator progressOwner, @NonNull LinearProgressIndicator progressSign, @NonNull AppCompatTextView textBusinessTitle, @NonNull AppCompatTextView textOwnerTitle, @NonNull AppCompatTextView textSignTitle) {
    this.rootView = rootView;
    this.progressBusiness = progressBusiness;
    this.progressOwner = progressOwner;
    this.progressSign = progressSign;
    this.textBusinessTitle = textBusinessTitle;
    this.textOwnerTitle = textOwnerTitle;
    this.textSignTitle = textSignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialMsaNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialMsaNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_msa_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialMsaNavBarBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.progress_business;
      LinearProgressIndicator progressBusiness = (LinearProgressIndicator) rootView.findViewById(id);
      if (progressBusiness == null) {
        break missingId;
      }

      id = R.id.progress_owner;
      LinearProgressIndicator progressOwner = (LinearProgressIndicator) rootView.findViewById(id);
      if (progressOwner == null) {
        break missingId;
      }

      id = R.id.progress_sign;
      LinearProgressIndicator progressSign = (LinearProgressIndicator) rootView.findViewById(id);
      if (progressSign == null) {
        break missingId;
      }

      id = R.id.text_business_title;
      AppCompatTextView textBusinessTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textBusinessTitle == null) {
        break missingId;
      }

      id = R.id.text_owner_title;
      AppCompatTextView textOwnerTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textOwnerTitle == null) {
        break missingId;
      }

      id = R.id.text_sign_title;
      AppCompatTextView textSignTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textSignTitle == null) {
        break missingId;
      }

      return new PartialMsaNavBarBinding((LinearLayout) rootView, progressBusiness, progressOwner, progressSign, textBusinessTitle, textOwnerTitle, textSignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
