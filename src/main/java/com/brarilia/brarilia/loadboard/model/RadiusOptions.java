/*
 * A fixed list of four radius choices in ascending order: 25, 50, the shared DEFAULT of 100, and
 * 200.
 */
package com.brarilia.brarilia.loadboard.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class RadiusOptions {

    public static final List<FindLoadRadius> OPTIONS = CollectionsKt.listOf(
            new FindLoadRadius(25),
            new FindLoadRadius(50),
            FindLoadRadius.DEFAULT,
            new FindLoadRadius(200)
    );
}
