/*
 * Turns the inflated fragment_brarilia_card_upsell tree into a typed holder whose three fields are
 * themselves bindings. Both inflate overloads end in bind. bind finds each section's root view by
 * id and hands it to that section's own bind, then passes the three results and the
 * ConstraintLayout root to the private constructor. A section that matches no view stops binding
 * with a NullPointerException naming its id.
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

/**
 * Holds the views of fragment_brarilia_card_upsell. Each of its three sections is an included
 * layout wrapped in its own child binding.
 */
public final class FragmentBrariliaCardUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialBrariliaCardExplainerBinding sectionBrariliaExplainer;

  @NonNull
  public final PartialBrariliaCardRegisterFormBinding sectionRegisterForm;

  @NonNull
  public final PartialBrariliaCardReservationInfoBinding sectionReservationInfo;

  /**
   * Private, so bind is the only way to build an instance, and each final field is set once here.
   */
  private FragmentBrariliaCardUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialBrariliaCardExplainerBinding sectionBrariliaExplainer,
      @NonNull PartialBrariliaCardRegisterFormBinding sectionRegisterForm,
      @NonNull PartialBrariliaCardReservationInfoBinding sectionReservationInfo) {
    this.rootView = rootView;
    this.sectionBrariliaExplainer = sectionBrariliaExplainer;
    this.sectionRegisterForm = sectionRegisterForm;
    this.sectionReservationInfo = sectionReservationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentBrariliaCardUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrariliaCardUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, inflate would return the
    // parent rather than the new root, and bind would then search and cast the wrong view. parent
    // still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_brarilia_card_upsell, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrariliaCardUpsellBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.section_brarilia_explainer;
      View sectionBrariliaExplainer = rootView.findViewById(id);
      if (sectionBrariliaExplainer == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, whose own bind runs its own lookups
      // on it, so a failure inside a section surfaces from that call.
      PartialBrariliaCardExplainerBinding binding_sectionBrariliaExplainer = PartialBrariliaCardExplainerBinding.bind(sectionBrariliaExplainer);

      id = R.id.section_register_form;
      View sectionRegisterForm = rootView.findViewById(id);
      if (sectionRegisterForm == null) {
        break missingId;
      }
      PartialBrariliaCardRegisterFormBinding binding_sectionRegisterForm = PartialBrariliaCardRegisterFormBinding.bind(sectionRegisterForm);

      id = R.id.section_reservation_info;
      View sectionReservationInfo = rootView.findViewById(id);
      if (sectionReservationInfo == null) {
        break missingId;
      }
      PartialBrariliaCardReservationInfoBinding binding_sectionReservationInfo = PartialBrariliaCardReservationInfoBinding.bind(sectionReservationInfo);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, not the missing-view error.
      return new FragmentBrariliaCardUpsellBinding((ConstraintLayout) rootView,
          binding_sectionBrariliaExplainer, binding_sectionRegisterForm,
          binding_sectionReservationInfo);
    }
    // Reached only through a break, so id holds the first absent view in lookup order. For
    // example, if both section_register_form and section_reservation_info are missing, only
    // section_register_form is named, as a resource name of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
