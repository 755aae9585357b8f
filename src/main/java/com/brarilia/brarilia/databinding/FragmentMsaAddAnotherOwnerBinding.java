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

import com.brarilia.brarilia.R;

/**
 * The beneficial owners so far, with adding another and finishing.
 */
public final class FragmentMsaAddAnotherOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAddOwner;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final RecyclerView recyclerOwners;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentMsaAddAnotherOwnerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonAddOwner, @NonNull MaterialButton buttonDone, @NonNull RecyclerView recyclerOwners, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonAddOwner = buttonAddOwner;
    this.buttonDone = buttonDone;
    this.recyclerOwners = recyclerOwners;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaAddAnotherOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaAddAnotherOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_add_another_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaAddAnotherOwnerBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.button_add_owner;
      MaterialButton buttonAddOwner = (MaterialButton) rootView.findViewById(id);
      if (buttonAddOwner == null) {
        break missingId;
      }

      id = R.id.button_done;
      MaterialButton buttonDone = (MaterialButton) rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.recycler_owners;
      RecyclerView recyclerOwners = (RecyclerView) rootView.findViewById(id);
      if (recyclerOwners == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentMsaAddAnotherOwnerBinding((LinearLayout) rootView, buttonAddOwner, buttonDone, recyclerOwners, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
