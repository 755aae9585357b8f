package com.brarilia.brarilia.checkout.viewmodel

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine bodies that R8 merged under this name, chosen by [kind]. Kind 20 (the splash activity), launched by
 * the splash's state handler when the app was opened from a push that starts its own app-link screen
 * (route planner, weigh station): the splash steps aside, so that the link's screen is not opened
 * twice.
 */
class CheckoutSuspendBlock(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> (target as Activity).finish()
            else -> throw IllegalArgumentException("No coroutine body of kind $kind")
        }
    }
}
