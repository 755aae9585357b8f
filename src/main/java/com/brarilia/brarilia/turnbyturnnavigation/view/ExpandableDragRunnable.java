/*
 * Defers a height update on an ExpandableDragView until the runnable runs, passing the stored
 * binding and view to a static method of ExpandableDragView. Variant 0 calls syncInitialHeight,
 * and every other variant calls updateHeight.
 */
package com.brarilia.brarilia.turnbyturnnavigation.view;

import com.brarilia.brarilia.databinding.ViewExpandableDragBinding;

public final class ExpandableDragRunnable implements Runnable {
    public final int variant;
    public final ViewExpandableDragBinding binding;
    public final ExpandableDragView view;
    public ExpandableDragRunnable(int variant, ViewExpandableDragBinding binding, ExpandableDragView view) {
        this.variant = variant;
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void run() {
        switch (this.variant) {
            case 0:
                ExpandableDragView.syncInitialHeight(this.binding, this.view);
                return;
            default:
                ExpandableDragView.updateHeight(this.binding, this.view);
                return;
        }
    }
}
