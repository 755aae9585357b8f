package com.alvotia.core;

import org.json.JSONObject;

/**
 * One row of the state store. The type says which table and fields apply: 1 a fingerprint (id,
 * fingerprint, flag type), 2 a pipeline (id, current state, pending event), 4 a state (id, state,
 * order).
 */
public class StateEntry {
    private final String id;
    private final int type;
    private final JSONObject fingerprint;
    private final int flagType;
    private final int currentState;
    private final JSONObject pendingEvent;
    private final JSONObject state;
    private final String order;

    private StateEntry(StateEntryBuilder b) {
        id = b.id;
        type = b.type;
        fingerprint = b.fingerprint;
        flagType = b.flagType;
        currentState = b.currentState;
        pendingEvent = b.pendingEvent;
        state = b.state;
        order = b.order;
    }

    public String getId() { return id; }
    public int getType() { return type; }
    public JSONObject getFingerprint() { return fingerprint; }
    public int getFlagType() { return flagType; }
    public int getCurrentState() { return currentState; }
    public JSONObject getPendingEvent() { return pendingEvent; }
    public JSONObject getState() { return state; }
    public String getOrder() { return order; }

    public static class StateEntryBuilder {
        private String id;
        private int type;
        private JSONObject fingerprint;
        private int flagType;
        private int currentState = -1;
        private JSONObject pendingEvent;
        private JSONObject state;
        private String order;

        public StateEntryBuilder setId(String v) { id = v; return this; }
        public StateEntryBuilder setType(int v) { type = v; return this; }
        public StateEntryBuilder setFingerprint(JSONObject v) { fingerprint = v; return this; }
        public StateEntryBuilder setFlagType(int v) { flagType = v; return this; }
        public StateEntryBuilder setCurrentState(int v) { currentState = v; return this; }
        public StateEntryBuilder setPendingEvent(JSONObject v) { pendingEvent = v; return this; }
        public StateEntryBuilder setState(JSONObject v) { state = v; return this; }
        public StateEntryBuilder setOrder(String v) { order = v; return this; }

        public StateEntry build() {
            return new StateEntry(this);
        }
    }
}
