/*
 * Keeps one state record per item, keyed by item id, each holding an attempts value and a delay
 * value, and saves the whole map to Storage2 after every change. Items enter with both values at
 * the defaults, are moved between states by updateStates, updateList or replaceState, and are
 * queried as active (both values 1 or 3) or blocked (either value 2). The map starts from whatever
 * Storage2 loads.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemStateStore {
    private final Integer defaultState;
    private Integer defaultLevel;
    /**
     * Keyed by ItemKey.getId(); the query methods skip null values.
     */
    public HashMap<String, RequestKey> entries;
    public Storage2 storage;

    /**
     * Only entries added later pick up the new delay; existing entries keep theirs.
     */
    public void setDefaultLevel(Integer defaultLevel) {
        this.defaultLevel = defaultLevel;
    }

    public List<ItemKey> getActiveItems() {
        List<ItemKey> eligibleItemKeys = new ArrayList<>();
        for (RequestKey state : entries.values()) {
            if (state == null) {
                continue;
            }
            if (isActiveState(state)) {
                eligibleItemKeys.add(state.getKey());
            }
        }

        return eligibleItemKeys;
    }

    /**
     * Applies the same change to every stored item, then saves once after the loop.
     */
    public void updateStates(int state, int type) {
        for (RequestKey itemState : entries.values()) {
            updateItem(itemState.getKey(), state, type);
        }

        storage.save(entries);
    }

    public void add(ItemKey itemKey) {
        if (itemKey == null) {
            return;
        }

        RequestKey state = new RequestKey.Builder()
                .setKey(itemKey)
                .setAttempts(defaultState)
                .setDelay(defaultLevel)
                .build();
        // Adding an id that is already present replaces its record and resets it to the defaults.
        entries.put(itemKey.getId(), state);
        storage.save(entries);
    }

    public void retainOnly(List<ItemKey> eligibleItemKeys) {
        // A null or empty list removes everything, including the stored copy.
        if (eligibleItemKeys == null || eligibleItemKeys.isEmpty()) {
            clear();
            return;
        }

        // Iterating over a copy lets entries be removed inside the loop without a
        // ConcurrentModificationException.
        for (RequestKey itemState : new ArrayList<>(entries.values())) {
            ItemKey itemKey = itemState.getKey();
            if (eligibleItemKeys.contains(itemKey)) {
                continue;
            }
            entries.remove(itemKey.getId());
        }

        storage.save(entries);
    }

    public boolean isEligible(ItemKey itemKey) {
        RequestKey itemState = entries.get(itemKey.getId());

        if (itemState == null) {
            // An item with no record counts as eligible.
            return true;
        }

        return isActiveState(itemState);
    }

    public void addAll(List<ActivityRequest> items) {
        if (items == null) {
            return;
        }

        for (ActivityRequest item : items) {
            ItemKey itemKey = ItemKey.from(item);
            RequestKey state = new RequestKey.Builder()
                    .setKey(itemKey)
                    .setAttempts(defaultState)
                    .setDelay(defaultLevel)
                    .build();
            // As in add, an existing id is overwritten with default values.
            this.entries.put(itemKey.getId(), state);
        }

        storage.save(entries);
    }

    public void removeActive() {
        // getActiveItems returns a new list, so removing from entries does not disturb this loop.
        for (ItemKey key : this.getActiveItems()) {
            entries.remove(key.getId());
        }
        storage.save(entries);
    }

    public void remove(ItemKey itemKey) {
        if (itemKey == null) {
            return;
        }

        entries.remove(itemKey.getId());
        storage.save(entries);
    }

    private boolean isBlocked(RequestKey entry) {
        // With TYPE_TWO equal to 2, an entry is blocked when either its attempts or its delay is
        // 2.
        return entry.getAttempts() == StateFlags.TYPE_TWO || entry.getDelay() == StateFlags.TYPE_TWO;
    }

    public boolean hasBlockedItem() {
        for (RequestKey entry : entries.values()) {
            if (entry == null) {
                continue;
            }

            if (isBlocked(entry)) {
                return true;
            }
        }

        return false;
    }

    public List<ItemKey> getItemsByStatus(int status) {
        List<ItemKey> flaggedItemKeys = new ArrayList<>();

        for (RequestKey entry : entries.values()) {
            if (entry == null) {
                continue;
            }

            // Status 0 picks entries whose delay is 2 and status 1 those whose attempts are 2; any
            // other status yields an empty list.
            if ((status == 0 && entry.getDelay() == StateFlags.TYPE_TWO)
                    || (status == 1 && entry.getAttempts() == StateFlags.TYPE_TWO)) {
                flaggedItemKeys.add(entry.getKey());
            }
        }

        return flaggedItemKeys;
    }

    /**
     * Items with no stored record are skipped by updateItem rather than added.
     */
    public void updateList(List<ActivityRequest> items, int state, int type) {
        for (ActivityRequest item : items) {
            updateItem(ItemKey.from(item), state, type);
        }

        storage.save(entries);
    }

    /**
     * Each field equal to oldState is rewritten on its own, so an entry with delay 0 and attempts
     * 0 gets newState in both.
     */
    public void replaceState(int oldState, int newState) {
        for (String key : new ArrayList<>(entries.keySet())) {
            RequestKey state = entries.get(key);
            if (state == null) {
                continue;
            }

            RequestKey.Builder builder = state.toBuilder();

            if (state.getDelay() == oldState) {
                builder.setDelay(newState);
            }

            if (state.getAttempts() == oldState) {
                builder.setAttempts(newState);
            }

            entries.put(key, builder.build());
        }

        storage.save(entries);
    }

    public void clear() {
        entries.clear();
        // Clears the storage itself instead of saving the empty map.
        storage.clear();
    }

    // type 0 sets the delay state, type 1 the attempts state
    private void updateItem(ItemKey itemKey, int state, int type) {
        String key = itemKey.getId();
        RequestKey itemState = entries.get(key);
        // Unknown ids are ignored, and a type other than 0 or 1 rebuilds the record unchanged.
        if (itemState == null) {
            return;
        }

        RequestKey.Builder builder = itemState.toBuilder();

        if (type == 0) {
            builder.setDelay(state);
        } else if (type == 1) {
            builder.setAttempts(state);
        }

        entries.put(key, builder.build());
    }

    private boolean isActiveState(RequestKey state) {
        // The values 1 (TYPE_ONE) and 3 (TYPE_TWO + TYPE_ONE) count as active, and both fields
        // must hold one of them. For example, attempts 3 with delay 1 is active, but attempts 1
        // with delay 0 is not.
        return (state.getAttempts() == StateFlags.TYPE_ONE
                || state.getAttempts() == StateFlags.TYPE_TWO + StateFlags.TYPE_ONE)
                && (state.getDelay() == StateFlags.TYPE_ONE
                || state.getDelay() == StateFlags.TYPE_TWO + StateFlags.TYPE_ONE);
    }

    public ItemStateStore(Storage2 storage) {
        this.storage = storage;
        // 1 - 1 is 0, so new items start with attempts and delay 0, which is neither active nor
        // blocked.
        this.defaultState = StateFlags.TYPE_ONE - StateFlags.TYPE_ONE;
        this.defaultLevel = defaultState;
        // A null load falls back to an empty map.
        this.entries = storage.load() != null ? storage.load() : new HashMap<>();
    }
}
