package com.alvotia.core;

/** The same holder as {@link AppContext}, under the name most of the SDK uses. */
public final class ContextHolder extends AppContext {
    private ContextHolder() {
    }
}
