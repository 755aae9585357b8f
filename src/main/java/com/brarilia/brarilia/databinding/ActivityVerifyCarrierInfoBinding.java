package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The carrier info form (name, USDOT, MC), also asked for before a load is booked.
 */
public final class ActivityVerifyCarrierInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView textBeforeBooking;

  @NonNull
  public final CarrierInfoBinding carrierInfo;

  @NonNull
  public final PartialLoadingProgressIndicatorBinding content;

  @NonNull
  public final MaterialButton saveButton;

  private ActivityVerifyCarrierInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView textBeforeBooking, @NonNull CarrierInfoBinding carrierInfo, @NonNull PartialLoadingProgressIndicatorBinding content, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textBeforeBooking = textBeforeBooking;
    this.carrierInfo = carrierInfo;
    this.content = content;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCarrierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCarrierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_carrier_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCarrierInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_before_booking;
      AppCompatTextView textBeforeBooking = rootView.findViewById(id);
      if (textBeforeBooking == null) {
        break missingId;
      }

      id = R.id.carrier_info;
      View carrierInfoView = rootView.findViewById(id);
      if (carrierInfoView == null) {
        break missingId;
      }
      CarrierInfoBinding carrierInfo = CarrierInfoBinding.bind(carrierInfoView);

      id = R.id.content;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      PartialLoadingProgressIndicatorBinding content = PartialLoadingProgressIndicatorBinding.bind(contentView);

      id = R.id.save_button;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new ActivityVerifyCarrierInfoBinding((LinearLayout) rootView, toolbar, textBeforeBooking, carrierInfo, content, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
