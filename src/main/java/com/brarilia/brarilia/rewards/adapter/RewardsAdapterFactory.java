/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package com.brarilia.brarilia.rewards.adapter;

public final class RewardsAdapterFactory {
}
