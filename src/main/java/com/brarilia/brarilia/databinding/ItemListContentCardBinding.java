package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * Holds the views of R.layout.item_list_content_card: the image of the content card that leads the
 * Purchases tab's list.
 */
public final class ItemListContentCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView purchasesContentCardImageView;

  private ItemListContentCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView purchasesContentCardImageView) {
    this.rootView = rootView;
    this.purchasesContentCardImageView = purchasesContentCardImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListContentCardBinding bind(@NonNull View rootView) {
    int id = R.id.purchases_content_card_image_view;
    ImageView purchasesContentCardImageView = rootView.findViewById(id);
    if (purchasesContentCardImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemListContentCardBinding((FrameLayout) rootView, purchasesContentCardImageView);
  }
}
