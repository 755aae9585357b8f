package com.brarilia.brarilia.spendaccount.onboarding.adapter;

/**
 * Declares an empty final class holding no fields or methods.
 */
public final class OnboardingAdapterCard {
}
