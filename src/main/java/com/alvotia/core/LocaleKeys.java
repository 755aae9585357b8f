package com.alvotia.core;

public final class LocaleKeys {
    public static final String LOCALE = "locale";

    private LocaleKeys() {
    }
}
