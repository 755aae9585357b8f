package com.alvotia.core;

import java.util.List;

/** The event queue: events wait here until they are uploaded. */
public interface DbEventTarget {
    /** 1: added, 2: added but the queue is over its limits, 3: not added. */
    int tryAddEvent(ConfigSnapshot event);

    List<ConfigSnapshot> getAllEvents();

    List<ConfigSnapshot> getEventsByIds(List<String> ids);

    List<TimedValue> getEventSizes();

    void deleteByIds(List<String> ids);

    void deleteByTypes(List<String> types);

    void trimIfOverLimit();
}
