/*
 * Keeps a LinearLayout root and one text view it contains, both passed in already found, and
 * getRoot returns the LinearLayout. ToolbarIncludeBinding nests one of these as headerInclude.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView text;

    public LinearTextBinding(LinearLayout rootView, AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
