package com.brarilia.brarilia.spendaccount.onboarding.adapter;

import com.brarilia.brarilia.base.Action;

/**
 * Abstract class implementing Action that declares no further members.
 */
public abstract class OnboardingListItem implements Action {
}
