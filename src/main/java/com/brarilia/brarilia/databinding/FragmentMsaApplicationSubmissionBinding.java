package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


import com.brarilia.brarilia.R;

/**
 * The application being submitted.
 */
public final class FragmentMsaApplicationSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentMsaApplicationSubmissionBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressLoading, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaApplicationSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaApplicationSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_application_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaApplicationSubmissionBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentMsaApplicationSubmissionBinding((LinearLayout) rootView, progressLoading, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
