/*
 * Binds item_loading_indicator, a LinearLayout root containing a ContentLoadingProgressBar, and
 * exposes the bar as progressLoading. inflate creates the tree unattached, attaches it to the
 * parent only when asked, and passes it to bind. bind looks up the bar by ID and either returns
 * the binding or throws a NullPointerException naming progressLoading.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  private ItemLoadingIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar progressLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the parent only lends layout parameters; root is the inflated
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The only lookup here is R.id.progressLoading, so that is the only ID the error message below
    // can name.
    missingId: {
      id = R.id.progressLoading;
      ContentLoadingProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // bar was found.
      return new ItemLoadingIndicatorBinding((LinearLayout) rootView, progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
