/*
 * Kotlin no-argument callback for a LinkExpiredActivity that leaves that screen for another login
 * screen. Variant 0 opens MagicLinkLoginActivity. Any other variant opens the sign-in screen. Both
 * paths finish the current activity, so it does not stay on the back stack.
 */
package com.brarilia.brarilia.login;

import android.content.Intent;

import com.brarilia.brarilia.extensions.ActivityExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkExpiredAction implements Function0 {
    // Selects which action this callback performs.
    public final int variant;
    public final LinkExpiredActivity activity;

    public LinkExpiredAction(LinkExpiredActivity linkExpiredActivity, int i) {
        this.variant = i;
        this.activity = linkExpiredActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LinkExpiredActivity linkExpiredActivity = this.activity;
        switch (this.variant) {
            case 0:
                // The explicit Intent needs this activity as its Context. startActivity runs
                // before finish so the new screen is launched while this one is still alive.
                Intent intent = new Intent(linkExpiredActivity, MagicLinkLoginActivity.class);
                linkExpiredActivity.startActivity(intent);
                linkExpiredActivity.finish();
                return Unit.INSTANCE;
            default:
                // This branch hands both starting and finishing to startActivityAndFinish, passing
                // a sign-in intent built by SignInIntentFactory for this activity.
                ActivityExtensionsKt.startActivityAndFinish(linkExpiredActivity,
                        SignInIntentFactory.createSignInIntent(SignInActivity.Companion, linkExpiredActivity), false);
                return Unit.INSTANCE;
        }
    }
}
