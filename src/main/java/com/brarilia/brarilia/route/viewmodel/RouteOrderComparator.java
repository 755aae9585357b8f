/*
 * Orders items by their rank in a shared id-to-rank map. Kind 0 compares route stops by the rank
 * of their ids, treating a missing rank as Integer.MAX_VALUE; any other kind compares id strings
 * by their ranks directly. Both branches read the same map on every comparison, so it must not
 * change during a sort.
 */
package com.brarilia.brarilia.route.viewmodel;

import com.brarilia.brarilia.route.model.RouteStopModel;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class RouteOrderComparator implements Comparator {
    public final int kind;
    public final Map rankById;

    public RouteOrderComparator(Map map, int kind) {
        this.kind = kind;
        this.rankById = map;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Map map = this.rankById;
        switch (kind) {
            case 0:
                {
                    // Stops without a known rank sort last
                    Integer rank = (Integer) map.get(((RouteStopModel) obj).getId());
                    Integer rank2 = (Integer) map.get(((RouteStopModel) obj2).getId());
                    // Example: ranks 2 and absent compare as 2 against Integer.MAX_VALUE, so the
                    // unranked stop sorts after the ranked one.
                    return ComparisonsKt.compareValues(rank != null ? rank.intValue() : Integer.MAX_VALUE,
                            rank2 != null ? rank2.intValue() : Integer.MAX_VALUE);
                }
            default:
                // compareValues treats null as smaller, so here an id missing from the map sorts
                // before every ranked id, the reverse of the stop branch.
                return ComparisonsKt.compareValues((Integer) map.get((String) obj), (Integer) map.get((String) obj2));
        }
    }
}
