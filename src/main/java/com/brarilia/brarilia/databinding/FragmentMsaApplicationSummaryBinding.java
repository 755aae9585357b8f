package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import com.brarilia.brarilia.R;

/**
 * The application's summary, auto-pay enrolment, terms and submit.
 */
public final class FragmentMsaApplicationSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox autoPayCheckBox;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final AppCompatTextView textCompliance;

  private FragmentMsaApplicationSummaryBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox autoPayCheckBox, @NonNull MaterialButton buttonNext, @NonNull RecyclerView rvSummary, @NonNull AppCompatTextView textCompliance) {
    this.rootView = rootView;
    this.autoPayCheckBox = autoPayCheckBox;
    this.buttonNext = buttonNext;
    this.rvSummary = rvSummary;
    this.textCompliance = textCompliance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaApplicationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaApplicationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_application_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaApplicationSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.auto_pay_check_box;
      MaterialCheckBox autoPayCheckBox = (MaterialCheckBox) rootView.findViewById(id);
      if (autoPayCheckBox == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.rv_summary;
      RecyclerView rvSummary = (RecyclerView) rootView.findViewById(id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.text_compliance;
      AppCompatTextView textCompliance = (AppCompatTextView) rootView.findViewById(id);
      if (textCompliance == null) {
        break missingId;
      }

      return new FragmentMsaApplicationSummaryBinding((LinearLayout) rootView, autoPayCheckBox, buttonNext, rvSummary, textCompliance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
