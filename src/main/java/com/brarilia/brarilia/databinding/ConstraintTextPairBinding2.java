/*
 * Binds a ConstraintLayout holding a primary and a secondary text, either through the constructor
 * or through bind, which looks both views up under a given root and fails fast when either is
 * absent.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextPairBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public ConstraintTextPairBinding2(
        ConstraintLayout root,
        AppCompatTextView primaryText,
        AppCompatTextView secondaryText)
    {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** Binds R.layout.constraint_text_pair's two texts; the first missing one makes it throw. */
    public static ConstraintTextPairBinding2 bind(View rootView) {
        // id always holds the ID being looked up, so the throw below can name whichever view was
        // missing.
        int id = com.brarilia.brarilia.R.id.primary_text;
        AppCompatTextView primaryText = rootView.findViewById(id);
        if (primaryText != null) {
            id = com.brarilia.brarilia.R.id.secondary_text;
            AppCompatTextView secondaryText = rootView.findViewById(id);
            if (secondaryText != null) {
                // The cast throws ClassCastException if rootView is not a ConstraintLayout.
                return new ConstraintTextPairBinding2((ConstraintLayout) rootView, primaryText, secondaryText);
            }
        }
        // Reached when either lookup returns null; if primary_text is missing, id still holds its
        // ID, so the message ends in com.brarilia.brarilia:id/primary_text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
