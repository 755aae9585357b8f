package com.alvotia.core;

import android.content.Context;

import com.alvotia.ConsentTypes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The user's consent, stored through AlvotiaOptionsStore. When the app's options require privacy
 * consent, the SDK records events and location only for the types the user has given.
 */
public class ConsentService {
    private final Context context;

    public ConsentService(Context context) {
        this.context = context;
    }

    public synchronized void allowConsents(Set<String> types) {
        store().setConsent(current().withGiven(types));
    }

    public synchronized void denyConsents(Set<String> types) {
        store().setConsent(current().withDenied(types));
    }

    public Map<String, com.alvotia.ConsentState> checkConsents(Set<String> types) {
        ConsentState consent = current();
        Map<String, com.alvotia.ConsentState> result = new LinkedHashMap<>();
        for (String type : types) {
            result.put(type, consent.stateOf(type));
        }
        return result;
    }

    /** Whether data of this type may be recorded: consent is not required, or it was given. */
    public boolean allows(String type) {
        return !store().isPrivacyConsentRequired() || current().getGiven().contains(type);
    }

    public boolean allowsEvents() {
        return allows(ConsentTypes.EVENTS);
    }

    public boolean allowsLocation() {
        return allows(ConsentTypes.LOCATION);
    }

    private ConsentState current() {
        ConsentState consent = store().getConsent();
        return consent != null ? consent : ConsentState.of(null, store().isPrivacyConsentRequired());
    }

    private AlvotiaOptionsStore store() {
        return AlvotiaOptionsStore.getInstance(context);
    }
}
