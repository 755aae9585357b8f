/*
 * Holds two shared diff callback instances, built with the arguments 12 and 14, as static
 * constants created once on class load.
 */
package com.brarilia.brarilia.route.adapter;

import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback;

public abstract class RouteAdapterSpacers {
    public static final MultiTypeDiffCallback spacerSmall = new MultiTypeDiffCallback(12);

    public static final MultiTypeDiffCallback spacerLarge = new MultiTypeDiffCallback(14);

}
