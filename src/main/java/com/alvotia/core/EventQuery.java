/*
 * Contract for a source of EventRecord entries that can report a count and return the records
 * between two timestamps.
 */
package com.alvotia.core;

import java.util.List;

public interface EventQuery {
    Integer getCount();
    List<EventRecord> queryEvents(long fromTimestamp, long toTimestamp);
}
