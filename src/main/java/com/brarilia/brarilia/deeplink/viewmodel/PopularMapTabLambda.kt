/*
 * A suspend lambda that takes no input and always returns the popular map drawer tab destination.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.onboarding.state.AppLinkDestination

private  val PopularMapTabLambda: suspend () -> AppLinkDestination = {
    AppLinkDestination.PopularMapDrawerTab
}
