/*
 * Contract for the remote onboarding calls. searchInBounds takes SearchParams and returns the
 * matching truck stop previews, while getSavingsTestimonials takes no input, and both wrap their
 * lists in a Result.
 */
package com.brarilia.brarilia.data.onboarding

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.SavingsTestimonialsEntity
import com.brarilia.brarilia.domain.onboarding.entity.TruckStopPreviewEntity
import com.brarilia.brarilia.domain.onboarding.repository.SearchParams

internal interface TruckStopsPreviewRemoteDataSource {
    suspend fun searchInBounds(bounds: SearchParams): Result<List<TruckStopPreviewEntity>>
    suspend fun getSavingsTestimonials(): Result<List<SavingsTestimonialsEntity>>
}
