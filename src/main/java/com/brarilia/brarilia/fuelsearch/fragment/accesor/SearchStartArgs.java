package com.brarilia.brarilia.fuelsearch.fragment.accesor;

import android.os.BaseBundle;
import android.os.Bundle;

public final class SearchStartArgs {
    public static final ArgsCompanion Companion = new ArgsCompanion();
    /**
     * Once this is true, shouldStartUntilOnboardingComplete returns false whatever the arguments
     * say.
     */
    public boolean handled;
    public final Bundle arguments;

    public SearchStartArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    // True when the arguments ask to stay until onboarding is complete and this has not been handled yet.
    public final boolean shouldStartUntilOnboardingComplete() {
        BaseBundle bundle = arguments;
        // Null arguments or a missing key give false, because getBoolean defaults to false.
        return bundle != null && bundle.getBoolean("start_until_complete_onboarding") && !handled;
    }
}
