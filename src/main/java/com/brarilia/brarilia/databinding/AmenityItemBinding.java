/*
 * Binds an already inflated amenity row: bind finds the amenity icon, check icon and label text
 * under the given view and stores them with that view as root, which getRoot returns. Inflation
 * happens elsewhere; bind only looks up and casts.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class AmenityItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView amenityIcon;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatTextView textAmenity;

    public AmenityItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView amenityIcon, @NonNull AppCompatImageView checkIcon, @NonNull AppCompatTextView textAmenity) {
        this.rootView = rootView;
        this.amenityIcon = amenityIcon;
        this.checkIcon = checkIcon;
        this.textAmenity = textAmenity;
    }

    @NonNull
    public static AmenityItemBinding bind(@NonNull View view) {
        // Lookups run icon, check icon, then text, and id is updated before each one. A row
        // without check_icon therefore fails naming check_icon, even if text_amenity is missing
        // too.
        int id = R.id.amenity_icon;
        AppCompatImageView amenityIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
        if (amenityIcon != null) {
            id = R.id.check_icon;
            AppCompatImageView checkIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
            if (checkIcon != null) {
                id = R.id.text_amenity;
                AppCompatTextView textAmenity = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                if (textAmenity != null) {
                    // The passed view itself becomes the root and must be a ConstraintLayout, or
                    // the cast throws.
                    return new AmenityItemBinding((ConstraintLayout)view, amenityIcon, checkIcon, textAmenity);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
