/*
 * Inflates the web activity layout with no parent and returns a binding with the toolbar plus two
 * nested bindings: one for a progress block and one for a swipe web area. Each included block is
 * found as a plain View and then handed to its own bind. Any exception from those nested binds
 * propagates out of inflate.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GuidelineProgressBinding progressIndicator;

  @NonNull
  public final WebViewBinding swipeWeb;

  @NonNull
  public final Toolbar toolbar;

  public WebActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuidelineProgressBinding progressIndicator, @NonNull WebViewBinding swipeWeb,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.swipeWeb = swipeWeb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied here; the caller places
    // getRoot into the activity.
    View root = inflater.inflate(R.layout.activity_web_activity, null, false);
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progress_indicator;
      View progressIndicator = ViewBindings.findChildViewById(root, id);
      if (progressIndicator == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested bind receives a real view.
      GuidelineProgressBinding binding_progressIndicator =
          GuidelineProgressBinding.bind(progressIndicator);

      id = R.id.swipe_web;
      View swipeLayout = ViewBindings.findChildViewById(root, id);
      if (swipeLayout == null) {
        break missingId;
      }
      WebViewBinding binding_swipeLayout = WebViewBinding.bind(swipeLayout);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the swipe binding goes into the swipeWeb field.
      return new WebActivityBinding((ConstraintLayout) root, binding_progressIndicator,
          binding_swipeLayout, toolbar);
    }
    // id names the failed lookup; e.g. R.id.toolbar if both included blocks were found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
