package com.brarilia.brarilia.spendaccount.onboarding;

/**
 * Marks the activity that hosts the spend account tab, which the application flow reports to
 * once the application is submitted. Declares no methods, so implementing it requires nothing.
 */
public interface SpendAccountOnboardingListener {
}
