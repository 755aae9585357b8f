/*
 * Declares suspending lookups for truck stops inside the box given by SearchParams and for savings
 * testimonials. Each result is wrapped in the domain Result type.
 */
package com.brarilia.brarilia.domain.onboarding.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.SavingsTestimonialsEntity
import com.brarilia.brarilia.domain.onboarding.entity.TruckStopPreviewEntity

interface TruckStopsPreviewRepository {

    suspend fun searchInBounds(
        bounds: SearchParams,
    ): Result<List<TruckStopPreviewEntity>>

    suspend fun getSavingsTestimonials(): Result<List<SavingsTestimonialsEntity>>
}
