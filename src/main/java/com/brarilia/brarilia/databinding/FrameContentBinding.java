/*
 * Pairs a FrameLayout root with a nested AnnouncementBinding; the announcement's views are reached
 * through content, and getRoot returns the frame.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameContentBinding implements ViewBinding {

    public final FrameLayout root;

    public final AnnouncementBinding content;

    public FrameContentBinding(
        FrameLayout root,
        AnnouncementBinding content)
    {
        this.root = root;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
