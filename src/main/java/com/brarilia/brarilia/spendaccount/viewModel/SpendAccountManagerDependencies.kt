/*
 * Bundles the account info and messaging-enabled use cases into the single constructor dependency
 * of ZendeskEnabledViewModel.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.payment.methods.usecase.GetSpendAccountInfoUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase

data class SpendAccountManagerDependencies(
    val getSpendAccountInfoUseCase: GetSpendAccountInfoUseCase,
    val getZendeskMessagingEnabledUseCase: GetZendeskMessagingEnabledUseCase,
)
