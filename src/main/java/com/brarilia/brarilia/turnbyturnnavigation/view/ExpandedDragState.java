package com.brarilia.brarilia.turnbyturnnavigation.view;

import com.amplitude.android.internal.webview.a;

/**
 * Expanded state of the draggable overlay.
 */
public final class ExpandedDragState extends a {
    /**
     * Shared instance. The class declares no fields, so one object can serve every use.
     */
    public static final ExpandedDragState INSTANCE = new ExpandedDragState();
}
