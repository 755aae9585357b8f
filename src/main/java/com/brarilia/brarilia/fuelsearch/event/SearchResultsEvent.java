/*
 * EventEmitter subclass with no state of its own, exposed as one shared INSTANCE.
 */
package com.brarilia.brarilia.fuelsearch.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class SearchResultsEvent extends EventEmitter {
    public static final SearchResultsEvent INSTANCE = new SearchResultsEvent();
}
