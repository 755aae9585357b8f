/*
 * A splash state that adds nothing and carries only the destination passed to its parent.
 */
package com.brarilia.brarilia.splash.viewmodel.state;

import com.brarilia.brarilia.onboarding.state.AppLinkDestination;

public final class SplashNavigateState extends SplashState {
    public SplashNavigateState(AppLinkDestination appLinkDestination) {
        super(appLinkDestination);
    }
}
