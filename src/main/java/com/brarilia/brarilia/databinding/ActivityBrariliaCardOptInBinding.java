/*
 * Gives typed access to the views of the activity_brarilia_card_opt_in layout so callers skip
 * repeated lookups. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and pass the root to bind. Bind finds the fragment container, casts the root
 * to ConstraintLayout and builds the instance, or throws naming the missing ID.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Holds the views of activity_brarilia_card_opt_in. Every field is set once in bind and is never
 * null after that.
 */
public final class ActivityBrariliaCardOptInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerFragment;

  private ActivityBrariliaCardOptInBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrariliaCardOptInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrariliaCardOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root instead of the parent,
    // which is the view bind expects; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_brarilia_card_opt_in, parent, false);
    // A true flag needs a non-null parent or addView fails; the one-argument overload always
    // passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrariliaCardOptInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      FragmentContainerView containerFragment = rootView.findViewById(R.id.containerFragment);
      if (containerFragment == null) {
        id = R.id.containerFragment;
        break missingId;
      }
      return new ActivityBrariliaCardOptInBinding((ConstraintLayout) rootView, containerFragment);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in
    // id/containerFragment when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
