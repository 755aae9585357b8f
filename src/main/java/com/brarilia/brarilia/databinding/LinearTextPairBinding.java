package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Label and value text views in a LinearLayout. Both parameters share a type, so passing them in
 * swapped order compiles silently.
 */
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

    @Override
    public final View getRoot() {
        return this.root;
    }
}
