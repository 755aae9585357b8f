package com.alvotia;

/** Receives the user's consent choices, on the main thread. */
public interface ConsentListener {
    void onConsentResult(ConsentResult result);
}
