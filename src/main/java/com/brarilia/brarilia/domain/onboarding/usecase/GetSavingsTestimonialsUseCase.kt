/*
 * Use case that returns savings testimonials by calling the truck stops preview repository; it
 * takes no input and does no filtering or mapping itself.
 */
package com.brarilia.brarilia.domain.onboarding.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.onboarding.entity.SavingsTestimonialsEntity
import com.brarilia.brarilia.domain.onboarding.repository.TruckStopsPreviewRepository

class GetSavingsTestimonialsUseCase(
        private val truckStopsPreviewRepository: TruckStopsPreviewRepository
) : SimpleUseCase<List<SavingsTestimonialsEntity>> {

    override suspend fun getResult() =
        truckStopsPreviewRepository.getSavingsTestimonials()
}
