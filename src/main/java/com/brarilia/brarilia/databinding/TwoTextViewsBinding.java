/*
 * Inflates the item_list_header layout, whose root is a single text view, and wraps it. The
 * one-argument inflate forwards with no parent, the three-argument inflate inflates and optionally
 * attaches, and bind casts the root and stores it in both fields.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

/**
 * The root is itself a text view and is what getRoot returns; secondaryText is that same view.
 */
public final class TwoTextViewsBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView secondaryText;

    public TwoTextViewsBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static TwoTextViewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attach, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextViewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; when attachToParent is true the view is added by hand,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextViewsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup: the root itself must be an AppCompatTextView, or the cast throws.
        AppCompatTextView secondaryText = (AppCompatTextView) rootView;

        return new TwoTextViewsBinding(secondaryText, secondaryText);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
