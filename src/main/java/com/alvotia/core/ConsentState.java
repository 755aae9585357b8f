package com.alvotia.core;

import com.alvotia.ConsentTypes;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The user's stored consent: the types given, the types denied, and whether the app requires
 * consent before the SDK records anything. A type in neither set is unanswered.
 */
public final class ConsentState {
    private final Set<String> given;
    private final Set<String> denied;
    private final boolean required;

    public ConsentState(Set<String> given, Set<String> denied, boolean required) {
        this.given = Collections.unmodifiableSet(new HashSet<>(given));
        this.denied = Collections.unmodifiableSet(new HashSet<>(denied));
        this.required = required;
    }

    /** Null types: nothing answered yet. */
    public static ConsentState of(Set<String> givenTypes, boolean required) {
        Set<String> given = givenTypes != null ? givenTypes : Collections.<String>emptySet();
        return new ConsentState(given, Collections.<String>emptySet(), required);
    }

    public Set<String> getGiven() {
        return given;
    }

    public Set<String> getDenied() {
        return denied;
    }

    public boolean isRequired() {
        return required;
    }

    public ConsentState withGiven(Set<String> types) {
        Set<String> g = new HashSet<>(given);
        Set<String> d = new HashSet<>(denied);
        g.addAll(types);
        d.removeAll(types);
        return new ConsentState(g, d, required);
    }

    public ConsentState withDenied(Set<String> types) {
        Set<String> g = new HashSet<>(given);
        Set<String> d = new HashSet<>(denied);
        d.addAll(types);
        g.removeAll(types);
        return new ConsentState(g, d, required);
    }

    public com.alvotia.ConsentState stateOf(String type) {
        if (given.contains(type)) return com.alvotia.ConsentState.GIVEN;
        if (denied.contains(type)) return com.alvotia.ConsentState.DENIED;
        return com.alvotia.ConsentState.NOT_ANSWERED;
    }

    public boolean hasAllConsent() {
        return given.containsAll(ConsentTypes.ALL);
    }

    /** The same answers, whatever the required flag. */
    public boolean isEquivalentTo(ConsentState other) {
        return other != null && given.equals(other.given) && denied.equals(other.denied);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConsentState && isEquivalentTo((ConsentState) o) && required == ((ConsentState) o).required;
    }

    @Override
    public int hashCode() {
        return given.hashCode() * 31 + denied.hashCode() + (required ? 1 : 0);
    }
}
