/*
 * A suspend lambda that takes no input and always returns the nearby map drawer tab destination.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.onboarding.state.AppLinkDestination

private  val NearbyMapTabLambda: suspend () -> AppLinkDestination = {
    AppLinkDestination.NearbyMapDrawerTab
}
