package com.alvotia.core;

import org.json.JSONObject;

/** A value the SDK stores or sends as JSON. */
public interface JsonConvertible {
    JSONObject toJson() throws AlvotiaParseException;

    void fromJson(JSONObject json) throws AlvotiaParseException;
}
