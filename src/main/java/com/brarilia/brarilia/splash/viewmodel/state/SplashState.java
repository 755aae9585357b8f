/*
 * Base splash state that stores the AppLinkDestination handed up by its subclasses, set once.
 */
package com.brarilia.brarilia.splash.viewmodel.state;

import com.brarilia.brarilia.onboarding.state.AppLinkDestination;

public abstract class SplashState {
    public final AppLinkDestination destination;

    public SplashState(AppLinkDestination appLinkDestination) {
        this.destination = appLinkDestination;
    }
}
