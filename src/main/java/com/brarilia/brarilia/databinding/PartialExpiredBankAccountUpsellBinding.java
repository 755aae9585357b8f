/*
 * Binds the expired-bank-account upsell layout to typed references to its login text, icon and
 * title. inflate builds R.layout.partial_expired_bank_account_upsell, optionally attaches it, and
 * passes the root to bind. bind looks up the three ids in order and returns a binding only if all
 * of them are present. Otherwise it throws, naming the first missing id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialExpiredBankAccountUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although the name says button, this field is typed AppCompatTextView. Callers get text-view
   * methods, and the login action has to be wired as a click listener on this view.
   */
  @NonNull
  public final AppCompatTextView buttonLogin;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialExpiredBankAccountUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonLogin, @NonNull AppCompatImageView imageIcon,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialExpiredBankAccountUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialExpiredBankAccountUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so that attaching happens at most once, through the
    // addView call controlled by attachToParent.
    View root = inflater.inflate(R.layout.partial_expired_bank_account_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialExpiredBankAccountUpsellBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control jumps past the return to the exception, with id still
    // set to that lookup's id.
    missingId: {
      id = R.id.buttonLogin;
      // findViewById's result is cast to the declared type on assignment. A view of another class
      // at this id would throw ClassCastException instead of being reported as missing.
      AppCompatTextView buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new PartialExpiredBankAccountUpsellBinding((ConstraintLayout) rootView, buttonLogin,
          imageIcon, textTitle);
    }
    // For example, if the icon is absent, id equals R.id.imageIcon, and getResourceName turns it
    // into a package:id/imageIcon style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
