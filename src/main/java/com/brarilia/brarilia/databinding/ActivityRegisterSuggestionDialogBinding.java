/*
 * Gives typed access to the activity_register_suggestion_dialog layout, a ConstraintLayout holding
 * two included sections. Each section's view is found by ID and wrapped in its own binding through
 * that binding's bind. Inflate creates the layout without attaching it, optionally adds it to the
 * parent, and passes the root here. A missing section view raises the error with its resource
 * name.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivityRegisterSuggestionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PartialRegisterSuggestionDialogBinding sectionRegister;

  @NonNull
  public final PartialSuggestionRegisterSuccessDialogBinding sectionSuccess;

  private ActivityRegisterSuggestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull PartialRegisterSuggestionDialogBinding sectionRegister,
      @NonNull PartialSuggestionRegisterSuccessDialogBinding sectionSuccess) {
    this.rootView = rootView;
    this.container = container;
    this.sectionRegister = sectionRegister;
    this.sectionSuccess = sectionSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind casts, not the parent; a
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_suggestion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSuggestionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // container is the root view itself. The cast runs before any lookup, so a root that is not
      // a ConstraintLayout throws ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      View sectionRegister = rootView.findViewById(R.id.section_register);
      if (sectionRegister == null) {
        id = R.id.section_register;
        break missingId;
      }
      // The register section's binding is built before section_success is looked up. If this
      // nested bind throws, the later lookup never runs.
      PartialRegisterSuggestionDialogBinding binding_sectionRegister = PartialRegisterSuggestionDialogBinding.bind(sectionRegister);
      View sectionSuccess = rootView.findViewById(R.id.section_success);
      if (sectionSuccess == null) {
        id = R.id.section_success;
        break missingId;
      }
      PartialSuggestionRegisterSuccessDialogBinding binding_sectionSuccess = PartialSuggestionRegisterSuccessDialogBinding.bind(sectionSuccess);
      // The nested bindings, not the raw section views, are stored, so callers reach each
      // section's children through those objects.
      return new ActivityRegisterSuggestionDialogBinding((ConstraintLayout) rootView, container,
          binding_sectionRegister, binding_sectionSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
