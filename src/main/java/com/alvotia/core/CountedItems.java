/*
 * Holds a count and a collection of DeviceSource items as an ActivityResult2 result; the count is
 * kept as given and never compared with the collection's size.
 */
package com.alvotia.core;

import java.util.Collection;

public class CountedItems implements ActivityResult2 {
    private int count;
    private Collection<DeviceSource> items;

    public CountedItems(int count, Collection<DeviceSource> items) {
        this.count = count;
        this.items = items;
    }

    public int getCount() {
        return this.count;
    }

    public Collection<DeviceSource> getItems() {
        return this.items;
    }
}
