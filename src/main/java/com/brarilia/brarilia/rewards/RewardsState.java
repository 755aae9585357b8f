/*
 * Final class with an empty body that holds no fields.
 */
package com.brarilia.brarilia.rewards;

public final class RewardsState {
}
