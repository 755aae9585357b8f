/*
 * A suspend lambda that takes no input and always returns the AddFunds destination.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.onboarding.state.AppLinkDestination

private  val AddFundsLambda: suspend () -> AppLinkDestination = {
    AppLinkDestination.AddFunds
}
