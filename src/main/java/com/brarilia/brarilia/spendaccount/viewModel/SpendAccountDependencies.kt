/*
 * Groups the status and user sync use cases into one constructor value.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaAccountStatusUseCase

data class SpendAccountDependencies(
    val getMsaAccountStatusUseCase: GetMsaAccountStatusUseCase,
    val syncUserUseCase: SyncUserUseCase,
)
