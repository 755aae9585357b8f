package com.brarilia.brarilia.spendaccount.onboarding.adapter

/** The summary's business row asks to edit the business. */
data object OwnerNoteEntry : OnboardingListItem()

/** The summary's authorized-person row asks to edit the authorized person. */
data object OwnerEditAction : OnboardingListItem()
