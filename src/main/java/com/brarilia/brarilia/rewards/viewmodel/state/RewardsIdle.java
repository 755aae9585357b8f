/*
 * State subclass with no fields, adding nothing to its abstract parent.
 */
package com.brarilia.brarilia.rewards.viewmodel.state;

public final class RewardsIdle extends RewardsState {

}
