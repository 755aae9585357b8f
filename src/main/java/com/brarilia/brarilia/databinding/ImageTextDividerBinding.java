/*
 * Binds a row made of an icon, a title text and a divider view: bind looks each one up under the
 * given view and stops at the first one missing. Otherwise it hands them to the constructor with
 * that view as root, and getRoot returns the root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ImageTextDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View textDivider;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Takes titleText before textDivider, the reverse of the field order. The divider is typed as
     * plain View, so any view passed there is accepted.
     */
    public ImageTextDividerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText, @NonNull View textDivider) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.textDivider = textDivider;
    }

    @NonNull
    public static ImageTextDividerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces nesting: each failed lookup breaks out to the throw below
        // with id still naming that view, while success returns from inside the block.
        missingId: {
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.text_divider;
            // Typed as View, so any element with this id is accepted; the icon and title lookups
            // instead are cast by their assignments and fail on a wrong type.
            View textDivider = rootView.findViewById(id);
            if (textDivider == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments go in constructor order, title before divider, and the root cast requires
            // a ConstraintLayout.
            return new ImageTextDividerBinding((ConstraintLayout) rootView, iconImage, titleText, textDivider);
        }
        // Example: a row missing title_text reaches here with id at R.id.title_text, and the
        // message ends in id/title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
