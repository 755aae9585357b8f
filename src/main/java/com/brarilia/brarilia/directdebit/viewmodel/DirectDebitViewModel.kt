/*
 * Base view model for linking a bank account for direct debit: it fetches or refreshes a link
 * token, saves the linked account, then syncs session data. Each operation runs as a coroutine on
 * the IO dispatcher through launchJob. Token work reports on events, while linking reports on
 * state. After a successful save, subclasses react in handleSavedPaymentMethod before global
 * parameters and the user session are synced.
 */
package com.brarilia.brarilia.directdebit.viewmodel

import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEvent
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitInitialState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitState
import com.brarilia.brarilia.directdebit.viewmodel.state.ErrorState2
import com.brarilia.brarilia.directdebit.viewmodel.state.MessageState
import com.brarilia.brarilia.directdebit.viewmodel.state.TokenState
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.credentials.usecase.params.UpdateBankAccountLinkTokenParams
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.platform.EnvironmentManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class DirectDebitViewModel(
    protected val useCaseStore: LinkBankAccountDependencies,
    protected val environmentManager: EnvironmentManager,
    val errorManager: ErrorReporter
) : JobsViewModel() {

    /**
     * No replay: anything emitted before a collector subscribes is lost. With no buffer, emit
     * suspends until current subscribers take the value. Token loading reports on events, and
     * account linking reports on state. Subclasses send their own events on it too.
     */
    val events = MutableSharedFlow<Any>()
    /**
     * Same no-replay, no-buffer shared flow as events, but only linkBankAccount emits on it:
     * DirectDebitIdleState first, then either ErrorState2 or DirectDebitEnabledState(false).
     */
    val state = MutableSharedFlow<DirectDebitState>()

    /**
     * Emits DirectDebitInitialState before the request, then either a TokenState with the token or
     * a MessageState with the message the error reporter returns at warning level; uses the
     * environment reported as current.
     */
    fun loadLinkToken() {
        launchJob("load-link-token", viewModelScope.launch(Dispatchers.IO) {
            events.emit(DirectDebitInitialState)
            val tokenResult =
                useCaseStore.getLinkBankAccountTokenUseCase.getResult(environmentManager.getCurrentEnvironment())
            when (tokenResult) {
                is Result.Success -> events.emit(TokenState(tokenResult.data))
                is Result.Failure -> events.emit(
                    MessageState(
                        errorManager.report(
                            tokenResult.error,
                            AppLogger.Level.WARNING
                        ).message
                    )
                )
            }
        })
    }

    /**
     * Same sequence as loadLinkToken, but asks for a token tied to an existing account and passes
     * the manager's default environment rather than the current one; failures are reported with an
     * extra description.
     */
    fun refreshPlaidLinkToken(accountId: String) {
        launchJob("refreshPlaidLinkToken", viewModelScope.launch(Dispatchers.IO) {
            events.emit(DirectDebitInitialState)
            val newLinkToken = useCaseStore.updateLinkBankAccountTokenUseCase.getResult(
                UpdateBankAccountLinkTokenParams(environmentManager.defaultEnvironment, accountId)
            )
            when (newLinkToken) {
                is Result.Success -> events.emit(TokenState(newLinkToken.data))
                is Result.Failure -> events.emit(
                    MessageState(
                        errorManager.report(
                            newLinkToken.error,
                            AppLogger.Level.WARNING,
                            "Something went wrong when refreshing Plaid link token"
                        ).message
                    )
                )
            }
        })
    }

    fun linkBankAccount(
        publicToken: String,
        accountId: String,
        accountNickname: String?,
        awaitBeforeSave: Boolean
    ) {
        launchJob("link-bank-account", viewModelScope.launch(Dispatchers.IO) {
            state.emit(DirectDebitIdleState)
            // The third constructor argument is always false here; accountNickname may be null and
            // is passed through unchanged.
            val linkTokenResult =
                useCaseStore.saveBankAccountTokenUseCase.getResult(
                    SaveLinkedBankAccountParams(
                        publicToken,
                        accountId,
                        false,
                        accountNickname
                    )
                )
            when (linkTokenResult) {
                is Result.Success -> {
                    // When awaitBeforeSave is true, the coroutine waits TimeDurations.TWO_SECONDS
                    // after a successful save before handing the saved method to the subclass.
                    if (awaitBeforeSave) {
                        delay(TimeDurations.TWO_SECONDS)
                    }
                    handleSavedPaymentMethod(linkTokenResult.data)
                }
                is Result.Failure -> {
                    state.emit(
                        ErrorState2(
                            errorManager.report(
                                linkTokenResult.error,
                                AppLogger.Level.WARNING
                            ).message
                        )
                    )
                    // Returning here skips handleSavedPaymentMethod and finishLoading, so no
                    // enabled state follows an error.
                    return@launch
                }
            }
            finishLoading()
        })
    }

    /**
     * Hook with an empty default, called on the IO coroutine after a successful save; it runs
     * before finishLoading, so overrides finish before the enabled state is emitted.
     */
    open suspend fun handleSavedPaymentMethod(data: PaymentMethodEntity) {}

    /**
     * Runs the two sync use cases in order and ignores their results, so
     * DirectDebitEnabledState(false) is emitted even when either one fails.
     */
    private suspend fun finishLoading() {
        useCaseStore.syncGlobalParametersUseCase.getResult()
        useCaseStore.updateUserSessionUseCase.getResult()

        state.emit(DirectDebitEnabledState(false))
    }
}
