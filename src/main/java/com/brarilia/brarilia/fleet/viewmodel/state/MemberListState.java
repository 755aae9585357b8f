/*
 * Immutable view state carrying a member total, a message, an enabled flag and an optional badge
 * count.
 */
package com.brarilia.brarilia.fleet.viewmodel.state;

public final class MemberListState extends FleetViewState {

    public final String message;

    public final int total;

    public final boolean enabled;

    /**
     * Boxed so it can be null, unlike the primitive total.
     */
    public final Integer badgeCount;

    public MemberListState(int total, String message, boolean enabled, Integer badgeCount) {
        this.total = total;
        this.message = message;
        this.enabled = enabled;
        this.badgeCount = badgeCount;
    }
}
