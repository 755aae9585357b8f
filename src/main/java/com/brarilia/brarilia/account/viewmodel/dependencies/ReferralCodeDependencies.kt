/*
 * Bundles the save, get and delete referral-code use cases and an ErrorReporter into one value
 * that is passed as a single argument.
 */
package com.brarilia.brarilia.account.viewmodel.dependencies

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.account.usecase.DeleteReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveReferralCodeUseCase

/**
 * Data-class equality compares all four references.
 */
data class ReferralCodeDependencies(
    val saveReferralCodeUseCase: SaveReferralCodeUseCase,
    val getReferralCodeUseCase: GetReferralCodeUseCase,
    val deleteReferralCodeUseCase: DeleteReferralCodeUseCase,
    val errorManager: ErrorReporter,
)
