/*
 * Declares a final JobsViewModel subclass that adds no members of its own.
 */
package com.brarilia.brarilia.onboarding.pages.viewmodel;

import com.brarilia.brarilia.base.JobsViewModel;

public final class OnBoardingStateViewModel extends JobsViewModel {
}
