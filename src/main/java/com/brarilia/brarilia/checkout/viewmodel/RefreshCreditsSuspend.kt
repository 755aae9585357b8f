package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import kotlinx.coroutines.coroutineScope

/**
 * Publishes the cached credit balance, refreshes the user session and publishes the
 * refreshed balance on success.
 */
internal suspend fun CheckoutViewModel.refreshCredits() {
    var creditBalance = getCurrentUser()?.credits
    coroutineScope {
        // The cached balance, null without a user, is published before the refresh returns.
        mutableCreditBalance.emit(creditBalance)
    }
    val result = dependencies.syncUserUseCase.getResult()
    // On failure the cached balance stays the last published value.
    if (result is Result.Success) {
        creditBalance = (result.data as UserEntity).credits
        coroutineScope {
            mutableCreditBalance.emit(creditBalance)
        }
    }
}
