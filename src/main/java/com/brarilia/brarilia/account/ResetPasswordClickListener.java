/*
 * Handles a button press on a dialog shown over ResetPasswordActivity, with the stored id choosing
 * the outcome. Id 0 finishes the activity. Any other id passes a sign-in intent built by
 * SignInIntentFactory to startActivityAndFinish.
 */
package com.brarilia.brarilia.account;

import android.app.Activity;
import android.content.DialogInterface;

import com.brarilia.brarilia.extensions.ActivityExtensionsKt;
import com.brarilia.brarilia.login.SignInIntentFactory;

public final class ResetPasswordClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means finish only; every other value, such as 1, takes the sign-in route.
     */
    public final int $id$;
    public final ResetPasswordActivity activity;

    public ResetPasswordClickListener(ResetPasswordActivity resetPasswordActivity, int i) {
        this.$id$ = i;
        this.activity = resetPasswordActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed-button argument i is never read, so the outcome rests only on the id given
        // at construction.
        int i2 = this.$id$;
        Activity resetPasswordActivity = this.activity;
        switch (i2) {
            case 0:
                ResetPasswordActivity.Companion accountActivityCompanion = ResetPasswordActivity.Companion;
                resetPasswordActivity.finish();
                return;
            default:
                ResetPasswordActivity.Companion accountActivityCompanion2 = ResetPasswordActivity.Companion;
                ActivityExtensionsKt.startActivityAndFinish(resetPasswordActivity, new SignInIntentFactory().createSignInIntent(resetPasswordActivity), false);
                return;
        }
    }
}
