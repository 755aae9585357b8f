/*
 * The root is itself a text view, so getRoot returns an AppCompatTextView, and a second text view
 * is kept alongside it.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding3 implements ViewBinding {

    public final AppCompatTextView root;

    public final AppCompatTextView text;

    public TextPairBinding3(
        AppCompatTextView root,
        AppCompatTextView text)
    {
        this.root = root;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
