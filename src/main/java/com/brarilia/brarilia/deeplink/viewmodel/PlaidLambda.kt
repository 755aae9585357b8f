/*
 * A suspend lambda that takes no input and always returns the Plaid destination.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.onboarding.state.AppLinkDestination

private  val PlaidLambda: suspend () -> AppLinkDestination = {
    AppLinkDestination.Plaid
}
