package com.alvotia.core;

/** Stored or received JSON that does not hold what the SDK expects. */
public class AlvotiaParseException extends Exception {
    public AlvotiaParseException(String message) {
        super(message);
    }

    public AlvotiaParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
