/*
 * Scores a set of cell readings as 2, 1 or 0 by testing the strongest signal against two Snapshot
 * ranges, with the primary range taking precedence.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

public class EventComparator {
    private final Snapshot primary;
    private final Snapshot secondary;

    public EventComparator(Snapshot primary, Snapshot secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public int classify(Collection<CellInfoRecord> telephonyData) {
        if (telephonyData != null && !telephonyData.isEmpty()) {
            // Sorting a copy leaves the caller's collection untouched; descending order puts the
            // largest dBm at index 0, for example -70 ahead of -90.
            ArrayList<CellInfoRecord> cells = new ArrayList<>(telephonyData);
            Collections.sort(cells, new Comparator<CellInfoRecord>() {
                @Override
                public int compare(CellInfoRecord lhs, CellInfoRecord rhs) {
                    return rhs.getDbm() - lhs.getDbm();
                }
            });
            int signal = cells.get(0).getDbm();
            if (this.primary.covers(signal)) {
                return 2;
            }
            if (this.secondary.covers(signal)) {
                return 1;
            }
            return 0;
        }
        // Null or empty input scores 0, the same as a signal that neither range covers.
        return 0;
    }
}
