/*
 * Wraps a single AuthenticationParams value as a FailedState subtype.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.checkout.model.AuthenticationParams

internal class CheckoutParamsLoaded(
    val params: AuthenticationParams
): FailedState()
