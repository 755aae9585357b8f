/*
 * Abstract base with only a public no-argument constructor and no members.
 */
package com.brarilia.brarilia.rewards.adapter.model;

public abstract class RewardRowModel {
    public RewardRowModel() {
    }

}
