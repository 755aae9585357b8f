/*
 * Lists the states the spend account flow can be in; only onboarding carries data, the user, which
 * defaults to null.
 */
package com.brarilia.brarilia.domain.msa.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity

sealed class SpendAccountState {

    data class MsaOnboarding(val user: UserEntity? = null) : SpendAccountState()

    data object Loading : SpendAccountState()

    data object MsaUnderReview : SpendAccountState()

    data object MsaDashboard : SpendAccountState()

    data object MsaDenied : SpendAccountState()

}
