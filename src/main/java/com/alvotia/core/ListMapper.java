/*
 * Converts Entry2 records into a list of string-keyed maps holding name, value, hash and type, one
 * map per non-null record.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListMapper {

    /**
     * Null input gives null, not an empty list. Null elements are skipped, so the result can be
     * shorter than the input.
     */
    public static ArrayList<Map<String, Serializable>> toMapList(List<Entry2> entries) {
        if (entries == null) {
            return null;
        }

        ArrayList<Map<String, Serializable>> maps = new ArrayList<>();

        for(Entry2 entry : entries) {
            if(entry != null) {
                maps.add(toMap(entry));
            }
        }

        return maps;
    }

    private static Map<String, Serializable> toMap(Entry2 entry) {
        if (entry == null) {
            return null;
        }

        Map<String, Serializable> map = new HashMap<>();

        MapUtils.put(map,EntryKeys.NAME, entry.getName());
        MapUtils.put(map, EntryKeys.VALUE, entry.getValue());
        MapUtils.put(map, EntryKeys.HASH, entry.getHash());
        MapUtils.put(map, EntryKeys.TYPE, entry.getType());

        return map;
    }
}
