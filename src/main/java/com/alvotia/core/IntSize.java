/*
 * Mutable int width and height pair that converts to and from a Snapshot and to and from JSON
 * through IntSizeJsonCodec.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class IntSize implements JsonConvertible {

    public int width;
    public int height;

    public IntSize() {
    }

    public Snapshot toSnapshot() {
        return Snapshot.of(width, height);
    }

    /**
     * The fields start at zero before the codec fills them; codec errors surface as
     * AlvotiaParseException.
     */
    public IntSize(JSONObject json) throws AlvotiaParseException {
        this();
        fromJson(json);
    }

    @Override
    public void fromJson(JSONObject json) throws AlvotiaParseException {
        IntSizeJsonCodec.fromJson(this, json);
    }

    public IntSize(Snapshot model) {
        this.width = model.getWidth();
        this.height = model.getHeight();
    }

    @Override
    public JSONObject toJson() throws AlvotiaParseException {
        return IntSizeJsonCodec.toJson(this);
    }

}
