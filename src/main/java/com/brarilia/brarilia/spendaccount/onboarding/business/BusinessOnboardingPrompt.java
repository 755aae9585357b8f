/*
 * Declares an empty final class that holds no data or behaviour.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business;

public final class BusinessOnboardingPrompt {
}
