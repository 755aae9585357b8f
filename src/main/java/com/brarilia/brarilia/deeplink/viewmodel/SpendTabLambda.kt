/*
 * A suspend lambda that takes no input and always returns the spend tab destination.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.onboarding.state.AppLinkDestination

private  val SpendTabLambda: suspend () -> AppLinkDestination = {
    AppLinkDestination.SpendTab
}
