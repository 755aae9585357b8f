package com.brarilia.brarilia.turnbyturnnavigation.view;

import com.amplitude.android.internal.webview.a;

/**
 * Dragging state of the draggable overlay.
 */
public final class DraggingState extends a {
    /**
     * Shared instance. The class declares no fields, so one object can serve every use.
     */
    public static final DraggingState INSTANCE = new DraggingState();

}
