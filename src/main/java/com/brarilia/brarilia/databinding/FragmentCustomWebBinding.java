package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class FragmentCustomWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuidelineProgressBinding progressIndicator;

  @NonNull
  public final WebViewBinding swipeWeb;

  private FragmentCustomWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuidelineProgressBinding progressIndicator, @NonNull WebViewBinding swipeWeb) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.swipeWeb = swipeWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_indicator;
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      GuidelineProgressBinding binding_progressIndicator = GuidelineProgressBinding.bind(progressIndicator);

      id = R.id.swipe_web;
      View swipeWeb = ViewBindings.findChildViewById(rootView, id);
      if (swipeWeb == null) {
        break missingId;
      }
      WebViewBinding binding_swipeWeb = WebViewBinding.bind(swipeWeb);

      return new FragmentCustomWebBinding((ConstraintLayout) rootView, binding_progressIndicator,
          binding_swipeWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
