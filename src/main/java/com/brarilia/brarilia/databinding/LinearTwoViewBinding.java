package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and one text view; getRoot returns that root.
 */
public final class LinearTwoViewBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatTextView text;

    /**
     * Stores both arguments as given, without null checks.
     */
    public LinearTwoViewBinding(LinearLayout root, AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
