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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles to the views of R.layout.activity_link_expired. Only bind creates instances, and it throws if
 * a view is absent.
 */
public final class ActivityLinkExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialButton buttonSendNewLink;

  @NonNull
  public final MaterialButton buttonLoginViaPassword;

  private ActivityLinkExpiredBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title, @NonNull MaterialButton buttonSendNewLink, @NonNull MaterialButton buttonLoginViaPassword) {
    this.rootView = rootView;
    this.title = title;
    this.buttonSendNewLink = buttonSendNewLink;
    this.buttonLoginViaPassword = buttonLoginViaPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_link_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkExpiredBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.button_send_new_link;
      MaterialButton buttonSendNewLink = rootView.findViewById(id);
      if (buttonSendNewLink == null) {
        break missingId;
      }

      id = R.id.button_login_via_password;
      MaterialButton buttonLoginViaPassword = rootView.findViewById(id);
      if (buttonLoginViaPassword == null) {
        break missingId;
      }

      return new ActivityLinkExpiredBinding((LinearLayout) rootView, title, buttonSendNewLink, buttonLoginViaPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
