package com.alvotia;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The consent types the SDK asks for: what it may record about the user. */
public final class ConsentTypes {
    /** Custom events sent with trackEvent and trackLocalizedEvent. */
    public static final String EVENTS = "events";
    /** The device's location. */
    public static final String LOCATION = "location";
    public static final Set<String> ALL =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList(EVENTS, LOCATION)));

    private ConsentTypes() {
    }
}
