/*
 * Binds a ConstraintLayout whose only required child is a FrameLayout found under the
 * container_fragment id. Callers inflate through either inflate method or pass an existing tree to
 * bind. bind either returns a binding holding both views or throws with the resource name of the
 * missing id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ActivityShowVouchersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  private ActivityShowVouchersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowVouchersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowVouchersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_vouchers_list, parent, false);
    // A true attachToParent with a null parent fails here, since the inflater itself is never
    // asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowVouchersListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = rootView.findViewById(id);
      if (containerFragment == null) {
        break missingId;
      }

      // With a single lookup, the error path can only ever report container_fragment.
      return new ActivityShowVouchersListBinding((ConstraintLayout) rootView, containerFragment);
    }
    // id still holds R.id.container_fragment here, because that is the only lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
