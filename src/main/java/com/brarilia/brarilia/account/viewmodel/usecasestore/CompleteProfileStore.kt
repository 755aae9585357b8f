/*
 * Groups the four use cases a complete-profile flow depends on into one constructor argument:
 * modal availability, user update, skip and cancel. As a data class it gains equals, hashCode,
 * copy and componentN over these references. It holds no state or logic of its own, so any call
 * order comes from whoever uses it.
 */
package com.brarilia.brarilia.account.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.usecase.CancelCompleteProfileUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileModalAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.SkipCompleteProfileUseCase

data class CompleteProfileStore(
    val getCompleteProfileModalAvailabilityUseCase: GetCompleteProfileModalAvailabilityUseCase,
    val updateUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,

    val skipCompleteProfileUseCase: SkipCompleteProfileUseCase,
    val cancelCompleteProfileUseCase: CancelCompleteProfileUseCase
)
