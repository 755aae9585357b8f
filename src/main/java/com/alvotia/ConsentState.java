package com.alvotia;

/** Where the user stands on one consent type. */
public enum ConsentState {
    GIVEN, DENIED, NOT_ANSWERED
}
