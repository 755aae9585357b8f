/*
 * Inflates the banner card layout and wraps its root ConstraintLayout and banner ImageView in one
 * object. The static inflate builds the view, finds the one required image child and throws if it
 * is absent, so a returned binding has both fields set.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class BannerCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView bannerImage;

    public BannerCardBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.bannerImage = imageView;
    }

    public static BannerCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the new view is not added to viewGroup; the parent only
        // supplies layout parameters and the caller must attach getRoot itself.
        View view = layoutInflater.inflate(R.layout.item_content_card_banner, viewGroup, false);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.content_cards_banner_image_card);
        if (imageView == null) {
            // The message carries the full resource name of the missing ID, which points straight
            // at the layout that lost the image view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content_cards_banner_image_card)));
        }
        // The cast assumes the layout's top-level view is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return new BannerCardBinding((ConstraintLayout) view, imageView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
