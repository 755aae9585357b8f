/*
 * A suspend lambda that takes no input and always returns the payment manager destination.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.onboarding.state.AppLinkDestination

private  val PaymentManagerLambda: suspend () -> AppLinkDestination = {
    AppLinkDestination.PaymentManager
}
