/*
 * Abstract state base with only a no-argument constructor and no members.
 */
package com.brarilia.brarilia.rewards.viewmodel.state;

public abstract class RewardsState {
    public RewardsState() {
    }

}
