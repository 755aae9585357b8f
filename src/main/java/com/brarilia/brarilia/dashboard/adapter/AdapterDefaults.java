/*
 * Holds one static MultiTypeDiffCallback, built with argument 0, shared by every user.
 */
package com.brarilia.brarilia.dashboard.adapter;

public abstract class AdapterDefaults {
    public static final MultiTypeDiffCallback defaultItemDiffUtil = new MultiTypeDiffCallback(0);
}
