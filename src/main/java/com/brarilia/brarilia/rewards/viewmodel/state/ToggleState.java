/*
 * State subclass carrying one immutable flag, fixed once by the constructor.
 */
package com.brarilia.brarilia.rewards.viewmodel.state;

public final class ToggleState extends RewardsState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
