package com.alvotia.core;

/** The platform would not tell the SDK about a package, or a request about it failed. */
public class PackageInfoException extends Exception {
    public PackageInfoException(String message) {
        super(message);
    }

    public PackageInfoException(String message, Throwable cause) {
        super(message, cause);
    }
}
