package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Picks from a store's map of alarms or jobs: the next one due, or all due by a time. */
public class JobSelector {
    public <T extends Timed> T selectNext(Map<String, T> items) {
        T next = null;
        for (T item : items.values()) {
            if (item != null && (next == null || item.compareTo(next) < 0)) {
                next = item;
            }
        }
        return next;
    }

    public <T extends Timed> List<T> selectDue(Map<String, T> items, long time) {
        List<T> due = new ArrayList<>();
        for (T item : items.values()) {
            if (item != null && item.getTimestamp() <= time) {
                due.add(item);
            }
        }
        return due;
    }

    public <T extends Timed> void removeAll(Map<String, T> items, List<T> toRemove) {
        for (T item : toRemove) {
            items.remove(item.getKey());
        }
    }

    public <T extends Timed> void removeJobs(Map<String, T> items, List<T> toRemove) {
        removeAll(items, toRemove);
    }
}
