/*
 * Applies a one-time layout change when a watched view is laid out, because the listener removes
 * itself on its first callback. In mode ADJUST_TOP_MARGIN it sets target's top margin to the
 * watched view's bottom edge, which places target just below it. In any other mode it sizes the
 * watched view to target's current height.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class LayoutMarginAdjuster implements View.OnLayoutChangeListener {

    public final int mode;

    @NonNull
    public final View target;

    public static final int ADJUST_TOP_MARGIN = 0;

    public LayoutMarginAdjuster(int mode, @NonNull View target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onLayoutChange(
            final View v,
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom
    ) {
        switch (mode) {
            case ADJUST_TOP_MARGIN -> {
                // Removing the listener first makes this run once. Otherwise setLayoutParams would
                // request a new layout and trigger the callback again.
                v.removeOnLayoutChangeListener(this);
                var params = target.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams marginParams) {
                    // For example, a watched view whose bottom is 240 px gives target a top margin
                    // of 240 px. Params of other types are not changed but are still reapplied.
                    marginParams.topMargin = v.getBottom();
                }
                target.setLayoutParams(params);
            }
            default -> {
                // Match the height of the target view
                v.removeOnLayoutChangeListener(this);
                var params = v.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams marginParams) {
                    // A height of 0 means target has not been measured yet, so the existing height
                    // is kept.
                    if (target.getHeight() > 0) {
                        marginParams.height = target.getHeight();
                    }
                }
                v.setLayoutParams(params);
            }
        }
    }
}
