/*
 * Pairs a collection of CellInfoRecord readings with a timestamp as an ActivityResult2, compared
 * by value on both fields.
 */
package com.alvotia.core;

import java.util.Collection;

public class TimedItems implements ActivityResult2 {
    private Collection<CellInfoRecord> items;
    private long timestamp;

    public TimedItems(Collection<CellInfoRecord> items, long timestamp) {
        this.items = items;
        this.timestamp = timestamp;
    }

    public Collection<CellInfoRecord> getItems() {
        return this.items;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimedItems entity = (TimedItems) o;
        if (this.timestamp != entity.timestamp) {
            return false;
        }
        Collection<CellInfoRecord> collection = this.items;
        Collection<CellInfoRecord> collection2 = entity.items;
        // A null items collection equals only another null one; otherwise the collection's own
        // equals decides.
        if (collection != null) {
            return collection.equals(collection2);
        }
        if (collection2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Collection<CellInfoRecord> collection = this.items;
        int result = collection != null ? collection.hashCode() : 0;
        // Null items hash as 0, and the timestamp is folded to an int by xoring its halves, so
        // equal objects always share a hash.
        return (result * 31) + ((int) (this.timestamp ^ (this.timestamp >>> 32)));
    }

    @Override
    public String toString() {
        // Relies on the form inherited from Object, which prints identity rather than contents.
        return super.toString();
    }
}
