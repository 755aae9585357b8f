package com.brarilia.brarilia.spendaccount.onboarding;

/**
 * Declares no methods, so implementing it requires nothing.
 */
public interface OnboardingCallbacks {
}
