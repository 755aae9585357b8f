/*
 * Binds a layout whose root is itself a text view, so there are no children to look up.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextRootBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public TextRootBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static TextRootBinding bind(@NonNull View rootView) {
        // A null view fails with a NullPointerException whose message is rootView; a non-null view
        // that is not an AppCompatTextView fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextRootBinding((AppCompatTextView) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
