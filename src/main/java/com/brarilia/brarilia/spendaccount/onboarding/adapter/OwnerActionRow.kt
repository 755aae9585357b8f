/*
 * Adapter item carrying one owner summary, typed as OnboardingAdapterItem.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

import com.brarilia.brarilia.spendaccount.model.OwnerSummary

class OwnerActionRow(
    val owner: OwnerSummary
) : OnboardingAdapterItem()
