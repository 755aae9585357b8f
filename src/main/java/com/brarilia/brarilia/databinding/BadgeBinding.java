/*
 * Looks up three required child views of an inflated badge layout by id and wraps them, with the
 * root, in one immutable holder. bind is the entry point, and it throws rather than return a
 * partly filled binding.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * A ConstraintLayout root with the star image and the price and count texts of a map cluster
 * marker. getRoot returns the root given as the last constructor argument.
 */
public final class BadgeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView markerStarImage;
    public final AppCompatTextView textItemCount;
    public final AppCompatTextView textPrice;

    public BadgeBinding(AppCompatImageView markerStarImage, AppCompatTextView textItemCount, AppCompatTextView textPrice, ConstraintLayout root) {
        this.rootView = root;
        this.markerStarImage = markerStarImage;
        this.textItemCount = textItemCount;
        this.textPrice = textPrice;
    }

    @NonNull
    public static BadgeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exits at the first missing view, and id always holds the id looked up
        // last, so the error names exactly that view; for example, if text_item_count is absent,
        // id is R.id.text_item_count and the price lookup never runs.
        missingId: {
            id = R.id.marker_star_image;
            AppCompatImageView markerStarImage = rootView.findViewById(id);
            if (markerStarImage == null) {
                break missingId;
            }

            id = R.id.text_item_count;
            AppCompatTextView textItemCount = rootView.findViewById(id);
            if (textItemCount == null) {
                break missingId;
            }

            id = R.id.text_price;
            AppCompatTextView textPrice = rootView.findViewById(id);
            if (textPrice == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown even though all three children were found.
            return new BadgeBinding(markerStarImage, textItemCount, textPrice, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
