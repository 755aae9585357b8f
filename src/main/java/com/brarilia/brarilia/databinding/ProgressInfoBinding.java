/*
 * Binds a ConstraintLayout whose children include a divider dot, a more image, a loading bar,
 * brand, end-digits and transfer texts and a top divider, and throws when any of the seven is
 * absent. bind walks the IDs in that fixed order and stops at the first one not found. The
 * constructor only stores the six kept views plus the root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class ProgressInfoBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Holds the view found for image_more; divider_dot is looked up first into the same variable,
     * and that reference is replaced before construction.
     */
    public final AppCompatImageView image;

    public final ContentLoadingProgressBar loadingBar;

    public final AppCompatTextView brandText;

    public final AppCompatTextView endDigitsText;

    public final AppCompatTextView transferText;

    /**
     * A plain View, so only generic View calls apply to it.
     */
    public final View topDivider;

    public ProgressInfoBinding(
        ConstraintLayout root,
        AppCompatImageView image,
        ContentLoadingProgressBar loadingBar,
        AppCompatTextView brandText,
        AppCompatTextView endDigitsText,
        AppCompatTextView transferText,
        View topDivider)
    {
        this.root = root;
        this.image = image;
        this.loadingBar = loadingBar;
        this.brandText = brandText;
        this.endDigitsText = endDigitsText;
        this.transferText = transferText;
        this.topDivider = topDivider;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches below view rather than matching view
     * itself, so the root's own ID cannot satisfy a lookup.
     */
    public static ProgressInfoBinding bind(View view) {
        // divider_dot must be present for binding to go on, but only as a check; its reference is
        // overwritten by the next lookup.
        int id = R.id.divider_dot;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.image_more;
            image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.loading;
                ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id);
                if (loadingBar != null) {
                    id = R.id.text_brand;
                    AppCompatTextView brandText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (brandText != null) {
                        id = R.id.text_end_digits;
                        AppCompatTextView endDigitsText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (endDigitsText != null) {
                            id = R.id.text_transfer;
                            AppCompatTextView transferText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (transferText != null) {
                                id = R.id.top_divider;
                                View topDivider = ViewBindings.findChildViewById(view, id);
                                if (topDivider != null) {
                                    // All seven lookups succeeded; the cast throws
                                    // ClassCastException if view is not a ConstraintLayout.
                                    return new ProgressInfoBinding((ConstraintLayout) view, image,
                                        loadingBar, brandText, endDigitsText, transferText, topDivider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first view not found; with text_brand missing, the walk stops before
        // text_end_digits and the message names text_brand.
        String resourceMId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceMId));
    }

}
