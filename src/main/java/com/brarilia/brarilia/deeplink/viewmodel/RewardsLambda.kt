/*
 * A suspend lambda that takes no input and always returns the rewards destination.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.onboarding.state.AppLinkDestination

private  val RewardsLambda: suspend () -> AppLinkDestination = {
    AppLinkDestination.Rewards
}
