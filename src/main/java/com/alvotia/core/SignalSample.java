/*
 * Mutable carrier for a signal reading that converts to and from a Signal model and to and from
 * JSON through SignalJsonCodec.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class SignalSample implements JsonConvertible {
    /**
     * intValue and secondaryValue are boxed and may be null, while primaryValue is a primitive
     * that defaults to 0.0.
     */
    public Integer intValue;
    public double primaryValue;
    public Double secondaryValue;

    public SignalSample() {
    }

    public Signal toModel() {
        return new Signal.Builder()
                .setIntValue(intValue)
                .setSecondaryValue(secondaryValue)
                .setPrimaryValue(primaryValue)
                .build();
    }

    /**
     * Starts with default fields and then lets the codec fill them; parse errors propagate as
     * AlvotiaParseException.
     */
    public SignalSample(JSONObject json) throws AlvotiaParseException {
        this();
        fromJson(json);
    }

    public SignalSample(Signal model) {
        this.intValue = model.getIntValue();
        this.primaryValue = model.getPrimaryValue();
        this.secondaryValue = model.getSecondaryValue();
    }

    @Override
    public void fromJson(JSONObject json) throws AlvotiaParseException {
        SignalJsonCodec.fromJson(this, json);
    }

    @Override
    public JSONObject toJson() throws AlvotiaParseException {
        return SignalJsonCodec.toJson(this);
    }
}
