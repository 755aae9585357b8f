/*
 * Binds the web screen: a WebView inside a SwipeRefreshLayout, a toolbar and an included circular
 * loading indicator. inflate builds activity_web_activity and hands the root to bind, which looks
 * up each view, wraps the indicator in its own binding and throws NullPointerException naming the
 * first missing id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivityWebActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a binding of the included indicator layout, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding progressIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeWeb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView web;

  private ActivityWebActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialCircularLoadingIndicatorBinding progressIndicator,
      @NonNull SwipeRefreshLayout swipeWeb, @NonNull Toolbar toolbar, @NonNull WebView web) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.swipeWeb = swipeWeb;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the following check; with attachToParent true, a null parent would
    // throw at addView.
    View root = inflater.inflate(R.layout.activity_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the one that was not found.
    int id;
    // Views are checked in this order: progress_indicator, swipe_web, toolbar, web; the first
    // missing one is the one the exception names.
    missingId: {
      id = R.id.progress_indicator;
      View progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }
      // Found by the include's id and then bound as its own layout, so the indicator's inner views
      // are looked up relative to that view.
      PartialCircularLoadingIndicatorBinding binding_progressIndicator = PartialCircularLoadingIndicatorBinding.bind(progressIndicator);

      id = R.id.swipe_web;
      SwipeRefreshLayout swipeWeb = rootView.findViewById(id);
      if (swipeWeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here,
      // even after all lookups succeeded.
      return new ActivityWebActivityBinding((ConstraintLayout) rootView, binding_progressIndicator,
          swipeWeb, toolbar, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
