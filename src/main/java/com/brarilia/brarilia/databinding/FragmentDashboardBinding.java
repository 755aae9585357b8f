package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Binding for the dashboard layout. progressIndicator is a child binding for an included layout;
 * the other fields are plain views.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final PartialLoadingProgressIndicatorBinding progressIndicator;

  @NonNull
  public final ConstraintLayout reservationIndicator;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final AppCompatTextView textTimeLeft;

  private FragmentDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull RecyclerView listContent,
      @NonNull PartialLoadingProgressIndicatorBinding progressIndicator,
      @NonNull ConstraintLayout reservationIndicator, @NonNull SwipeRefreshLayout swipe,
      @NonNull AppCompatTextView textTimeLeft) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.listContent = listContent;
    this.progressIndicator = progressIndicator;
    this.reservationIndicator = reservationIndicator;
    this.swipe = swipe;
    this.textTimeLeft = textTimeLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params. If attachToParent is
   * true, parent must be non-null.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All six views are required. The first ID not found under rootView is reported, and later
   * lookups are skipped.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.listContent;
      RecyclerView listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The included layout is found as a plain View by its include ID. Its own bind then checks
      // the views inside it and can throw before reservation_indicator is looked up.
      View progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }
      PartialLoadingProgressIndicatorBinding binding_progressIndicator = PartialLoadingProgressIndicatorBinding.bind(progressIndicator);

      id = R.id.reservation_indicator;
      // The view with this ID must be a ConstraintLayout. Any other type throws ClassCastException
      // at this assignment rather than the missing-ID error.
      ConstraintLayout reservationIndicator = rootView.findViewById(id);
      if (reservationIndicator == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.text_time_left;
      AppCompatTextView textTimeLeft = rootView.findViewById(id);
      if (textTimeLeft == null) {
        break missingId;
      }

      // Throws ClassCastException if the dashboard root is not a FrameLayout.
      return new FragmentDashboardBinding((FrameLayout) rootView, appCompatImageView2, listContent,
          binding_progressIndicator, reservationIndicator, swipe, textTimeLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
