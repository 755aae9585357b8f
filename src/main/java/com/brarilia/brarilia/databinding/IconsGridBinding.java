/*
 * Binds a ConstraintLayout that holds a divider, two DynamicIconsGridView grids and four text
 * views, and keeps all seven. bind looks them up with View.findViewById in a fixed order, each
 * success nesting the next lookup, and throws with the name of the first id it cannot find.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.fuelsearch.view.DynamicIconsGridView;

public final class IconsGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;

    public final DynamicIconsGridView iconsGridView;

    public final AppCompatTextView fourthText;

    public final DynamicIconsGridView secondIconsGridView;

    public final AppCompatTextView secondText;
    public final AppCompatTextView firstText;
    public final AppCompatTextView thirdText;

    /**
     * The parameter order differs from the field declaration order: the grids come before the
     * texts and fourthText is last. The two grids share a type, as do the four texts, so swapping
     * arguments within either group still compiles.
     */
    public IconsGridBinding(ConstraintLayout rootView, View divider, DynamicIconsGridView iconsGridView, DynamicIconsGridView secondIconsGridView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
        this.rootView = rootView;
        this.divider = divider;
        this.iconsGridView = iconsGridView;
        this.secondIconsGridView = secondIconsGridView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the views of item_optimized_route_header, the optimized route's header row.
     */
    public static IconsGridBinding bind(View rootView) {
        // id is overwritten before each lookup, so when a null check fails it holds the id just
        // tried; for example, if divider and both grids are found but firstText is not, the
        // message names firstText.
        int id = R.id.divider;
        // View.findViewById checks the root itself as well as its descendants, unlike
        // ViewBindings.findChildViewById, which the other bind methods here use.
        View divider = rootView.findViewById(id);
        if (divider != null) {
            id = R.id.iconsGridView;
            // The generic findViewById infers DynamicIconsGridView from the assignment, so a view
            // of another class under this id fails with ClassCastException instead of returning
            // null.
            DynamicIconsGridView iconsGridView = rootView.findViewById(id);
            if (iconsGridView != null) {
                id = R.id.secondIconsGridView;
                DynamicIconsGridView secondIconsGridView = rootView.findViewById(id);
                if (secondIconsGridView != null) {
                    id = R.id.firstText;
                    AppCompatTextView firstText = rootView.findViewById(id);
                    if (firstText != null) {
                        id = R.id.secondText;
                        AppCompatTextView secondText = rootView.findViewById(id);
                        if (secondText != null) {
                            id = R.id.thirdText;
                            AppCompatTextView thirdText = rootView.findViewById(id);
                            if (thirdText != null) {
                                id = R.id.fourthText;
                                AppCompatTextView fourthText = rootView.findViewById(id);
                                if (fourthText != null) {
                                    // The root must be a ConstraintLayout or the cast throws.
                                    return new IconsGridBinding((ConstraintLayout) rootView, divider, iconsGridView,
                                            secondIconsGridView, firstText, secondText, thirdText, fourthText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
