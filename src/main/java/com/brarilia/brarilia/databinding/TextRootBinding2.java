/*
 * Holds a text view that is itself the layout root plus a text field, both given by the caller;
 * getRoot returns the rootView field.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextRootBinding2 implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView text;

    public TextRootBinding2(AppCompatTextView rootView, AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
