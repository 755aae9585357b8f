/*
 * Wraps a LinearLayout inflated from R.layout.divider_pair together with its two dot views.
 * inflate creates the layout, optionally adds it to a parent and hands it to bind, which resolves
 * both dots or throws with the name of the missing id.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class DividerPairBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View dot1;

    public final View dot2;

    /**
     * Both dots are plain View, so a swapped call still compiles.
     */
    public DividerPairBinding(LinearLayout rootView, View dot1, View dot2) {
        this.rootView = rootView;
        this.dot1 = dot1;
        this.dot2 = dot2;
    }

    @NonNull
    public static DividerPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's XML layout params are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerPairBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root instead of the parent,
        // which bind and its LinearLayout cast rely on; attaching happens separately below.
        View root = inflater.inflate(R.layout.divider_pair, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerPairBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out to one shared throw, with id
        // holding the id that was not found.
        missingId: {
            id = R.id.dot1;
            // View.findViewById also matches the root itself, not only its descendants.
            View dot1 = rootView.findViewById(id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot2;
            View dot2 = rootView.findViewById(id);
            if (dot2 == null) {
                break missingId;
            }

            return new DividerPairBinding((LinearLayout) rootView, dot1, dot2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
