package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The truck's fuel economy field of the load board defaults.
 */
public final class PartialMpgInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout mpgInput;

  private PartialMpgInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout mpgInput) {
    this.rootView = rootView;
    this.mpgInput = mpgInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialMpgInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialMpgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_mpg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialMpgInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_mpg;
      TextInputLayout mpgInput = rootView.findViewById(id);
      if (mpgInput == null) {
        break missingId;
      }

      return new PartialMpgInputBinding((LinearLayout) rootView, mpgInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
