/*
 * Binds the settings web page layout, a LinearLayout with a toolbar above a WebView, to two typed
 * fields. The inflate methods inflate detached, optionally add the root to the given parent, then
 * call bind. bind throws with the missing id's resource name if either view is absent.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivitySettingsWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewSettings;

  private ActivitySettingsWebViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webViewSettings) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewSettings = webViewSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsWebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked after the toolbar, so if both views are missing the error names the toolbar id.
      id = R.id.webViewSettings;
      WebView webViewSettings = rootView.findViewById(id);
      if (webViewSettings == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null views. The cast then requires the
      // root to be a LinearLayout.
      return new ActivitySettingsWebViewBinding((LinearLayout) rootView, toolbar, webViewSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
