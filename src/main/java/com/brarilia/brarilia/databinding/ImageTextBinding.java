/*
 * Binds an existing LinearLayout holding a ShapeableImageView and a text view. It fails with a
 * NullPointerException that names the first absent ID. bind is the only builder that checks views,
 * and getRoot returns the same LinearLayout.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageCircle;

  @NonNull
  public final AppCompatTextView textWeight;

  public ImageTextBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imageCircle,
      @NonNull AppCompatTextView textWeight) {
    this.rootView = rootView;
    this.imageCircle = imageCircle;
    this.textWeight = textWeight;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Tracks the ID being sought so the failure path after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.image_circle;
      // View.findViewById also matches rootView itself; the generic result is cast on assignment,
      // so a view with this ID but another type throws ClassCastException.
      ShapeableImageView imageCircle = rootView.findViewById(id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.text_weight;
      AppCompatTextView textWeight = rootView.findViewById(id);
      if (textWeight == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; anything else throws ClassCastException
      // after both lookups have succeeded.
      return new ImageTextBinding((LinearLayout) rootView, imageCircle, textWeight);
    }
    // Reached only through break, with id left at the failed lookup; e.g. R.id.text_weight when
    // the image was found but the text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
