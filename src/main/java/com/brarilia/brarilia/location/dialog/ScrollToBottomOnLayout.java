/*
 * A layout-change listener attached to a view. On its first layout callback it removes itself and
 * smooth-scrolls the NestedScrollView it holds. Both switch branches run the same steps, so the
 * int given at construction makes no difference.
 */
package com.brarilia.brarilia.location.dialog;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Listener that scrolls the view to its bottom on the next layout pass,
 * then detaches itself.
 */
public final class ScrollToBottomOnLayout implements View.OnLayoutChangeListener {

    /**
     * Selects the branch taken in onLayoutChange().
     */
    public final int service;

    /**
     * Scroll view that is scrolled on layout.
     */
    public final NestedScrollView scrollViewReference;

    public ScrollToBottomOnLayout(NestedScrollView scrollView, int i) {
        this.service = i;
        this.scrollViewReference = scrollView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.service) {
            case 0:
                // Removing the listener before scrolling makes the scroll happen once, even if
                // later layouts follow.
                view.removeOnLayoutChangeListener(this);
                NestedScrollView nestedScrollView = this.scrollViewReference;
                int bottom2 = nestedScrollView.getBottom();
                // The deltas bring the horizontal scroll back to 0 and the vertical scroll to the
                // view's bottom coordinate; for example, scrollY 100 and getBottom 900 scroll down
                // by 800 pixels.
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), bottom2 - nestedScrollView.getScrollY());
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                NestedScrollView nestedScrollView2 = this.scrollViewReference;
                int bottom3 = nestedScrollView2.getBottom();
                nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), bottom3 - nestedScrollView2.getScrollY());
                return;
        }
    }
}
