/*
 * Admin tools event that carries a single enabled flag fixed at construction.
 */
package com.brarilia.brarilia.admintools.event;

public final class AdminToolsToggleEvent extends AdminToolsEvent {
    public final boolean enabled;

    public AdminToolsToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
