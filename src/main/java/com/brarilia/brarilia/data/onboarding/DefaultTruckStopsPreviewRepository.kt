/*
 * Repository for onboarding truck stop previews and savings testimonials. Both calls go straight
 * to the remote data source, and its Result is passed through unchanged, with no caching, retry or
 * mapping added here.
 */
package com.brarilia.brarilia.data.onboarding

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.SavingsTestimonialsEntity
import com.brarilia.brarilia.domain.onboarding.entity.TruckStopPreviewEntity
import com.brarilia.brarilia.domain.onboarding.repository.SearchParams
import com.brarilia.brarilia.domain.onboarding.repository.TruckStopsPreviewRepository

internal class DefaultTruckStopsPreviewRepository(
    private val remoteDataSource: TruckStopsPreviewRemoteDataSource
) : TruckStopsPreviewRepository {
    override suspend fun getSavingsTestimonials(): Result<List<SavingsTestimonialsEntity>> =
        remoteDataSource.getSavingsTestimonials()

    override suspend fun searchInBounds(bounds: SearchParams): Result<List<TruckStopPreviewEntity>> =
        remoteDataSource.searchInBounds(bounds)
}
