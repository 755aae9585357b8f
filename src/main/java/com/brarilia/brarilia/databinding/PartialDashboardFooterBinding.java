/*
 * Binds the dashboard footer layout, giving typed access to its call and chat buttons, its footer
 * image and its ask-us text. The one-argument inflate delegates with no parent. The three-argument
 * inflate builds R.layout.partial_dashboard_footer, attaches it on request, and then calls bind.
 * bind checks the four ids in a fixed order, and the first one that is missing ends the lookup
 * with an exception.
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

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class PartialDashboardFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCall;

  @NonNull
  public final MaterialButton buttonChat;

  @NonNull
  public final AppCompatImageView imageFooter;

  @NonNull
  public final AppCompatTextView textAskUs;

  private PartialDashboardFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCall, @NonNull MaterialButton buttonChat,
      @NonNull AppCompatImageView imageFooter, @NonNull AppCompatTextView textAskUs) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonChat = buttonChat;
    this.imageFooter = imageFooter;
    this.textAskUs = textAskUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialDashboardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDashboardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when the caller wants the view attached, because
    // attaching happens through the explicit parent.addView call below.
    View root = inflater.inflate(R.layout.partial_dashboard_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDashboardFooterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, so when several views are missing, only the first one
    // is reported.
    missingId: {
      id = R.id.buttonCall;
      MaterialButton buttonCall = rootView.findViewById(id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.buttonChat;
      MaterialButton buttonChat = rootView.findViewById(id);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.image_footer;
      AppCompatImageView imageFooter = rootView.findViewById(id);
      if (imageFooter == null) {
        break missingId;
      }

      id = R.id.text_ask_us;
      AppCompatTextView textAskUs = rootView.findViewById(id);
      if (textAskUs == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException instead of the missing-view
      // message.
      return new PartialDashboardFooterBinding((ConstraintLayout) rootView, buttonCall, buttonChat,
          imageFooter, textAskUs);
    }
    // getResourceName returns the full package:type/entry name. If the image lookup failed, for
    // example, the message ends in id/image_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
