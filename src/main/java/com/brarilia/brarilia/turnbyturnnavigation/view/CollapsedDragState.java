package com.brarilia.brarilia.turnbyturnnavigation.view;

import com.amplitude.android.internal.webview.a;

/**
 * Collapsed state of the draggable overlay.
 */
public final class CollapsedDragState extends a {
    /**
     * Shared instance. The class declares no fields, so one object can serve every use.
     */
    public static final CollapsedDragState INSTANCE = new CollapsedDragState();
}
