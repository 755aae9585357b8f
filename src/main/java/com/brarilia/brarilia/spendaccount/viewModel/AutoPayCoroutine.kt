/*
 * Toggles auto-pay for one carrier account as a suspend block run in a coroutine scope. It emits a
 * pending event, calls the disable or enable use case chosen by id, then emits the outcome on the
 * view model's shared event flow.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import kotlinx.coroutines.CoroutineScope

class AutoPayCoroutine(
    val viewModel: AutoPayViewModel, val accountEntity: CarrierAccountEntity,
    @Suppress("UNUSED_PARAMETER") completion: Any?, val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.events.emit(ToggleUpdateState)
        // id 0 disables auto-pay, and any other value, such as 1 or -1, enables it.
        val result = if (id == 0) {
            viewModel.disableAutoPayUseCase.getResult(accountEntity.id)
        } else {
            viewModel.enableAutoPayUseCase.getResult(accountEntity.id)
        }
        when (result) {
            is Result.Success -> {
                // The success flag is the state that was requested: false after disabling (id 0),
                // true otherwise.
                if (id == 0) {
                    viewModel.events.emit(ToggleUpdateSuccessState(false))
                } else {
                    viewModel.events.emit(ToggleUpdateSuccessState(true))
                }
            }

            else -> {
                // Any result other than Success is reported as AutoPayError.
                viewModel.events.emit(AutoPayError)
            }
        }
    }
}
