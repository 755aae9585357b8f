package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the weigh station update history (WeighStationUpdatesHistoryActivity): the list, the
 * empty or error text with its retry button, and the loading indicator.
 */
public final class WeighStationUpdatesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView textEmptyUpdates;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final RecyclerView listUpdates;

  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingIndicator;

  private WeighStationUpdatesHistoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView textEmptyUpdates, @NonNull MaterialButton buttonRetry, @NonNull RecyclerView listUpdates, @NonNull PartialCircularLoadingIndicatorBinding loadingIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textEmptyUpdates = textEmptyUpdates;
    this.buttonRetry = buttonRetry;
    this.listUpdates = listUpdates;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeighStationUpdatesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeighStationUpdatesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weigh_station_updates_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeighStationUpdatesHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_empty_updates;
      AppCompatTextView textEmptyUpdates = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmptyUpdates == null) {
        break missingId;
      }

      id = R.id.button_retry;
      MaterialButton buttonRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.list_updates;
      RecyclerView listUpdates = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listUpdates == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_loadingIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingIndicator);

      return new WeighStationUpdatesHistoryBinding((LinearLayout) rootView, toolbar, textEmptyUpdates, buttonRetry, listUpdates, binding_loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
