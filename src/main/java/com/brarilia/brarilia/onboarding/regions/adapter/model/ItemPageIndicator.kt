/*
 * One page indicator entry; mutating isSelected changes its equals result.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.model

data class ItemPageIndicator(
        val id : String,
        var isSelected: Boolean = false

)
