/*
 * Defines the third welcome screen variant from its description string and illustration. Because
 * equality uses text only, it matches any variant built with the same string.
 */
package com.brarilia.brarilia.domain.account.repository.datasource

import com.brarilia.brarilia.common.R
import com.brarilia.brarilia.domain.account.entity.WelcomeScreenVariantEntity

class WelcomeScreenVariants {
    class Variant3 : WelcomeScreenVariantEntity(
        R.string.title_welcome_screen_description_variant_3,
        R.drawable.onboarding_savings_illustration_variant3
    )
}
