package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

/**
 * Whether the authorized person owns part of the business.
 */
public final class FragmentMsaDoYouOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  public FragmentMsaDoYouOwnBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaDoYouOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaDoYouOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_do_you_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaDoYouOwnBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_no;
      MaterialButton buttonNo = (MaterialButton) rootView.findViewById(id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      MaterialButton buttonYes = (MaterialButton) rootView.findViewById(id);
      if (buttonYes == null) {
        break missingId;
      }

      return new FragmentMsaDoYouOwnBinding((LinearLayout) rootView, buttonNo, buttonYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
