/*
 * Binds a ConstraintLayout with an icon, an available-points label, a points value and a title,
 * and keeps only the last two. bind checks the four ids in order and throws with the name of the
 * first one missing.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class PointsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView pointsText;

    public final AppCompatTextView titleText;

    public PointsBinding(ConstraintLayout rootView, AppCompatTextView pointsText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.pointsText = pointsText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * id is reassigned before each lookup so the failure message names the view that was not
     * found; for example, with icon present but text_available_points absent, the message ends
     * with that id's resource name.
     */
    public static PointsBinding bind(View rootView) {
        int id = R.id.icon;
        // The icon and the available-points label are only checked for presence and are not kept.
        if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.text_available_points;
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.text_points;
                AppCompatTextView pointsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (pointsText != null) {
                    id = R.id.text_title;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new PointsBinding((ConstraintLayout) rootView, pointsText, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
