/*
 * Binds a LinearLayout that holds one text view. bind finds that text view by id inside a given
 * root and builds the binding, or fails with the missing id's resource name.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class LinearTwoViewBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatTextView text;

    public LinearTwoViewBinding(LinearLayout root, AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    public static LinearTwoViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // path, with id still holding the id that was looked up.
        missingId: {
            id = R.id.text;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new LinearTwoViewBinding((LinearLayout) rootView, text);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
