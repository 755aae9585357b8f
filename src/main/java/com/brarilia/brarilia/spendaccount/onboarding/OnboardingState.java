/*
 * Declares an empty final class that carries no data or behaviour.
 */
package com.brarilia.brarilia.spendaccount.onboarding;

public final class OnboardingState {
}
