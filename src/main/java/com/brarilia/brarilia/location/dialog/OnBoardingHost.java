/*
 * An interface with no methods; OnBoardingFlowAction casts it to OnBoardingActivity to finish
 * onboarding.
 */
package com.brarilia.brarilia.location.dialog;

public interface OnBoardingHost {
}
