/*
 * Holds three shared MultiTypeDiffCallback instances, built with the integers 2, 3 and 4, as
 * constants callers can reuse.
 */
package com.brarilia.brarilia.loadboard.adapter;

import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback;

public abstract class SpanSizes {

    public static final MultiTypeDiffCallback SPAN_TWO = new MultiTypeDiffCallback(2);

    public static final MultiTypeDiffCallback SPAN_THREE = new MultiTypeDiffCallback(3);

    public static final MultiTypeDiffCallback SPAN_FOUR = new MultiTypeDiffCallback(4);
}
