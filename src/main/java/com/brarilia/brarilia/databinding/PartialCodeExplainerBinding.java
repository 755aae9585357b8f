/*
 * Looks up and keeps the three content views of the partial_code_explainer layout: one image and
 * two text views under a ConstraintLayout root. A caller either calls inflate or calls bind on a
 * tree it already has, then sets content through the public fields. The binding holds no other
 * state and changes nothing in the views.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialCodeExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and never reassigned. If the image view is later replaced in the
   * tree, this field still points at the old view.
   */
  @NonNull
  public final AppCompatImageView imageFuelCode;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialCodeExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFuelCode, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageFuelCode = imageFuelCode;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCodeExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload returns a detached root with no parent layout params. A caller
    // adding it to a container without params gets that container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCodeExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_code_explainer, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCodeExplainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // These ids are camelCase, so R.id.textTitle here is a different resource id from
    // R.id.text_title used by the tooltip and free fuel bindings.
    missingId: {
      id = R.id.imageFuelCode;
      AppCompatImageView imageFuelCode = rootView.findViewById(id);
      if (imageFuelCode == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new PartialCodeExplainerBinding((ConstraintLayout) rootView, imageFuelCode,
          textDescription, textTitle);
    }
    // This line is reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
