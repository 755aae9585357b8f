package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.brarilia.brarilia.R;

/**
 * An icon over its name, in a vertical row: the load board's equipment kind
 * (layout item_equipment_preference).
 */
public final class ImageLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageEquipmentIcon;

  @NonNull
  public final AppCompatTextView textName;

  private ImageLinearBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageEquipmentIcon, @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.imageEquipmentIcon = imageEquipmentIcon;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_equipment_icon;
      ShapeableImageView imageEquipmentIcon = rootView.findViewById(id);
      if (imageEquipmentIcon == null) {
        break missingId;
      }
      id = R.id.text_name;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }
      return new ImageLinearBinding((LinearLayout) rootView, imageEquipmentIcon, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
