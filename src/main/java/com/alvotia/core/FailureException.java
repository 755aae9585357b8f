package com.alvotia.core;

/** A request or lookup that failed. */
public class FailureException extends Exception {
    public FailureException(String message) {
        super(message);
    }

    public FailureException(Throwable cause) {
        super(cause);
    }

    public FailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
