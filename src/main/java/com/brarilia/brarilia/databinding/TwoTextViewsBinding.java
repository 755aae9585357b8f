package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a text view and is what getRoot returns. textBottom is a separate reference
 * supplied by the caller.
 */
public final class TwoTextViewsBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textBottom;

    public TwoTextViewsBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textBottom) {
        this.rootView = rootView;
        this.textBottom = textBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
