/*
 * EventEmitter subclass with no state of its own, exposed as one shared INSTANCE.
 */
package com.brarilia.brarilia.fuelsearch.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class SearchErrorEvent extends EventEmitter {
    public static final SearchErrorEvent INSTANCE = new SearchErrorEvent();
}
