/*
 * Holds a FrameLayout root and a second FrameLayout as a ViewBinding, exposing the second frame as
 * a typed field and the root through getRoot.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutPairBinding implements ViewBinding {

    public final FrameLayout root;

    public final FrameLayout secondFrame;

    public FrameLayoutPairBinding(
        FrameLayout root,
        FrameLayout secondFrame)
    {
        this.root = root;
        this.secondFrame = secondFrame;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
