/*
 * Defines the splash state variant that carries a user's UI model.
 */
package com.brarilia.brarilia.splash.viewmodel.state

import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.onboarding.state.AppLinkDestination

/**
 * Forwards defaultDestination to SplashState; only user is kept as a property here.
 */
class UserSplashState(
    val user: UserUIModel,
    defaultDestination: AppLinkDestination
) : SplashState(defaultDestination)
