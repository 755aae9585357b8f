/*
 * Holds a custom edit text for search input and an erase image button inside a LinearLayoutCompat
 * root. The constructor stores them as given and getRoot returns the root; connecting the erase
 * button to the input is left to the caller.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.widget.CustomEditText;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageButton imageEraseSearch;

    @NonNull
    public final CustomEditText textInputSearch;

    public SearchBarBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton imageEraseSearch, @NonNull CustomEditText textInputSearch) {
        this.rootView = rootView;
        this.imageEraseSearch = imageEraseSearch;
        this.textInputSearch = textInputSearch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
