/*
 * Abstract base with only a public no-argument constructor and no members.
 */
package com.brarilia.brarilia.rewards.viewmodel.state;

public abstract class RewardsEvent {
    public RewardsEvent() {
    }

}
