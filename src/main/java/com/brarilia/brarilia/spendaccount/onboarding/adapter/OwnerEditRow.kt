/*
 * List item carrying one owner summary, typed as OnboardingListItem.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

import com.brarilia.brarilia.spendaccount.model.OwnerSummary

class OwnerEditRow(
     val owner: OwnerSummary
) : OnboardingListItem()
