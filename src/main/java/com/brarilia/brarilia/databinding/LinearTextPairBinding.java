/*
 * Inflates the linear_text_pair layout and binds its label and value texts, or binds a view that
 * is already inflated. inflate always ends in bind, so both paths share the same missing-view
 * check.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class LinearTextPairBinding implements ViewBinding {

    public final LinearLayout root;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    public LinearTextPairBinding(
        LinearLayout root,
        AppCompatTextView labelText,
        AppCompatTextView valueText)
    {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public static LinearTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextPairBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself afterwards; parent
        // must be non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.linear_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextPairBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: any missing view breaks out with id set to that view's ID, and the
        // method returns only when both views are found.
        missingId: {
            id = R.id.label_text;
            AppCompatTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            return new LinearTextPairBinding((LinearLayout) rootView, labelText, valueText);
        }
        // For example, a missing value_text yields Missing required view with ID:
        // com.brarilia.brarilia:id/value_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
