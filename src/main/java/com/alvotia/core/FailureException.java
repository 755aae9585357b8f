package com.alvotia.core;

/** A request or lookup that failed. */
public class FailureException extends Exception {
    public FailureException(String message) {
        super(message);
    }

    public FailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
