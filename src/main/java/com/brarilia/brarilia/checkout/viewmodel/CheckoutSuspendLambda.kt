package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.domain.base.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies that R8 merged into one class, chosen by [kind]; [target] is what the body acts
 * on, as each call site passes it. Kind 0: [CreditCardFeeViewModel] loads the credit-card fee
 * percentage and posts it to creditCardFee (the use case answers 0.0 when the parameter is
 * missing). The other kinds the tree names (4, 5, 9, 11, 12, 18, 19) belong to screens of other
 * parts and are joined when those screens come into the build.
 */
class CheckoutSuspendLambda(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = target as CreditCardFeeViewModel
                val result = viewModel.getCreditCardFeeUseCase.getResult()
                if (result is Result.Success) {
                    viewModel.creditCardFee.postValue(result.data)
                }
            }
            else -> throw IllegalArgumentException("No coroutine body of kind $kind")
        }
    }
}
