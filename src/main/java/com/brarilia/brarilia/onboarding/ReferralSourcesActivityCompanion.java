/*
 * Declares a final class with no fields or methods of its own.
 */
package com.brarilia.brarilia.onboarding;

public final class ReferralSourcesActivityCompanion {
}
