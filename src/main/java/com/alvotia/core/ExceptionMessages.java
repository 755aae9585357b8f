package com.alvotia.core;

public final class ExceptionMessages {
    private ExceptionMessages() {
    }

    /** The error's class and message, or "null" without an error. */
    public static String describe(Throwable error) {
        if (error == null) return "null";
        return error.getClass().getSimpleName() + (error.getMessage() != null ? ": " + error.getMessage() : "");
    }
}
