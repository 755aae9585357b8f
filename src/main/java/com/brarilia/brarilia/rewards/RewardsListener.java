/*
 * Interface with no methods, so any class can implement it.
 */
package com.brarilia.brarilia.rewards;

public interface RewardsListener {
}
