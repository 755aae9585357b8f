/*
 * Binds the settings layout, a LinearLayout holding a toolbar, a settings list and an included
 * loading indicator, to typed fields. Both inflate methods end in bind, which looks up the three
 * views, wraps the included indicator in its own binding, and throws with the resource name of the
 * first id it cannot find.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingProgress;

  @NonNull
  public final RecyclerView recyclerSettings;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingProgress,
      @NonNull RecyclerView recyclerSettings, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutLoadingProgress = layoutLoadingProgress;
    this.recyclerSettings = recyclerSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent afterwards, so bind always receives
    // the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.layout_loading_progress;
      View layoutLoadingProgress = rootView.findViewById(id);
      if (layoutLoadingProgress == null) {
        break missingId;
      }
      // The included indicator is found as a plain view and then handed to its own binding's bind,
      // before the list and toolbar are checked.
      PartialCircularLoadingIndicatorBinding binding_layoutLoadingProgress = PartialCircularLoadingIndicatorBinding.bind(layoutLoadingProgress);

      id = R.id.recyclerSettings;
      RecyclerView recyclerSettings = rootView.findViewById(id);
      if (recyclerSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivitySettingsBinding((LinearLayout) rootView, binding_layoutLoadingProgress,
          recyclerSettings, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
