/*
 * Holds a ConstraintLayout root with a nested GuidelineProgressBinding header and a WebViewBinding
 * body, both built elsewhere and passed in. The constructor takes the header before the body, the
 * reverse of the field order.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderSectionBinding implements ViewBinding {
    public final WebViewBinding body;

    public final GuidelineProgressBinding header;
    public final ConstraintLayout rootView;

    public HeaderSectionBinding(ConstraintLayout rootView, GuidelineProgressBinding header, WebViewBinding body) {
        this.rootView = rootView;
        this.header = header;
        this.body = body;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
