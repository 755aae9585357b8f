package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.RedeemButton;

/**
 * Binding for item_redeem_option: one redemption option's button.
 */
public final class ItemRedeemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedeemButton buttonRedeem;

  private ItemRedeemOptionBinding(@NonNull ConstraintLayout rootView, @NonNull RedeemButton buttonRedeem) {
    this.rootView = rootView;
    this.buttonRedeem = buttonRedeem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_redeem_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_redeem;
      RedeemButton buttonRedeem = rootView.findViewById(id);
      if (buttonRedeem == null) {
        break missingId;
      }

      return new ItemRedeemOptionBinding((ConstraintLayout) rootView, buttonRedeem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
