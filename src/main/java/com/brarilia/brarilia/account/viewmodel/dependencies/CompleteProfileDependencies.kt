/*
 * Bundles the use cases for the complete-profile upsell and for user updates into one value. It
 * can be passed as a single constructor argument.
 */
package com.brarilia.brarilia.account.viewmodel.dependencies

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.usecase.DismissCompleteProfileUpsellUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveCompleteProfileUpsellDismissalDateUseCase

/**
 * Data-class equality, hashCode and copy use all four properties. updateUserUseCase is held
 * through the generic ComplexUseCase type, so any implementation that takes UserDataParams and
 * yields UserEntity fits.
 */
data class CompleteProfileDependencies(
    val getCompleteProfileUpsellAvailabilityUseCase: GetCompleteProfileUpsellAvailabilityUseCase,
    val updateUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,
    val saveCompleteProfileUpsellDismissalDateUseCase: SaveCompleteProfileUpsellDismissalDateUseCase,
    val dismissCompleteProfileUpsellUseCase: DismissCompleteProfileUpsellUseCase,
)
