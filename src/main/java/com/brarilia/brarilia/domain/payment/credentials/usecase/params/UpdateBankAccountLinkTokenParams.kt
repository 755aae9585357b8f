/*
 * Inputs for the link-token update; only the token refresh reads environment.
 */
package com.brarilia.brarilia.domain.payment.credentials.usecase.params

import com.brarilia.brarilia.domain.platform.EnvironmentEntity

data class UpdateBankAccountLinkTokenParams(
    val environment: EnvironmentEntity,
    val bankAccountId: String
)
