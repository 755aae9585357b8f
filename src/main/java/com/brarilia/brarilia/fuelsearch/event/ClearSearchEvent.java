/*
 * Stateless Event singleton; all code shares the single INSTANCE, which holds no data.
 */
package com.brarilia.brarilia.fuelsearch.event;

import com.brarilia.brarilia.common.architecture.livedata.Event;

public final class ClearSearchEvent implements Event {
    public static final ClearSearchEvent INSTANCE = new ClearSearchEvent();
}
