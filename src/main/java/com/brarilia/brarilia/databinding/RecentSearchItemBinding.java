/*
 * Binds a ConstraintLayout row with two images and four text views and keeps all six: an item
 * image, a recent-place image, a distance, a miles label, and primary and secondary place names.
 * bind resolves the six ids in a fixed order, each one required, and either returns a binding
 * holding all of them or throws a NullPointerException naming the first missing id.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class RecentSearchItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageItem;
    public final AppCompatImageView imageRecentSearchedPlace;
    public final AppCompatTextView textDistance;
    public final AppCompatTextView textMilesLabel;
    public final AppCompatTextView textPlaceName;
    public final AppCompatTextView textPlaceSecondaryName;

    /**
     * Both images share a type, as do the four texts, so swapping arguments within either group
     * still compiles and wires the wrong view to a field.
     */
    public RecentSearchItemBinding(ConstraintLayout rootView, AppCompatImageView imageItem, AppCompatImageView imageRecentSearchedPlace, AppCompatTextView textDistance, AppCompatTextView textMilesLabel, AppCompatTextView textPlaceName, AppCompatTextView textPlaceSecondaryName) {
        this.rootView = rootView;
        this.imageItem = imageItem;
        this.imageRecentSearchedPlace = imageRecentSearchedPlace;
        this.textDistance = textDistance;
        this.textMilesLabel = textMilesLabel;
        this.textPlaceName = textPlaceName;
        this.textPlaceSecondaryName = textPlaceSecondaryName;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById on the given root and stops at the first
     * null. id is set just before each lookup, so after a failure it names the missing view; for
     * example, it names text_distance if both images exist but the distance text does not.
     */
    public static RecentSearchItemBinding bind(View rootView) {
        int id = R.id.image_item;
        AppCompatImageView imageItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageItem != null) {
            id = R.id.image_recent_searched_place;
            AppCompatImageView imageRecentSearchedPlace = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRecentSearchedPlace != null) {
                id = R.id.text_distance;
                // A view found under an id but of another class fails the cast with
                // ClassCastException rather than the missing-view error.
                AppCompatTextView textDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (textDistance != null) {
                    id = R.id.text_miles_label;
                    AppCompatTextView textMilesLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (textMilesLabel != null) {
                        id = R.id.text_place_name;
                        AppCompatTextView textPlaceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (textPlaceName != null) {
                            id = R.id.text_place_secondary_name;
                            AppCompatTextView textPlaceSecondaryName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (textPlaceSecondaryName != null) {
                                // The arguments follow the constructor's order: images first, then
                                // distance, miles label and the two names.
                                return new RecentSearchItemBinding((ConstraintLayout) rootView, imageItem, imageRecentSearchedPlace, textDistance, textMilesLabel, textPlaceName, textPlaceSecondaryName);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full resource name of id, so the message is the prefix
        // followed by the package, type and entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
