/*
 * Performs the sign-in screen's navigation. Kind 0 moves to sign-up, and any other value just
 * finishes the activity. For sign-up, it casts loginHost to SignInActivity, so the host must be
 * that activity. It copies the host's show-initial-mode flag, defaulting to false, into the
 * SignUpActivity intent before finishing sign-in.
 */
package com.brarilia.brarilia.login.fragment

import android.content.Intent
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.login.SignUpActivity

class SignInNavigationAction(val fragment: SignInFragment, val actionKind:Int) : () -> Unit{
    override fun invoke() {
        when(actionKind){0 -> {
            // When loginHost is null, kind 0 does nothing at all.
            fragment.loginHost?.let { host ->
                val signInActivity = host as SignInActivity
                val showInitialMode = signInActivity.intent?.extras?.getBoolean("show-initial-mode") == true
                val signUpIntent = Intent(signInActivity, SignUpActivity::class.java)
                signUpIntent.putExtra("show-initial-mode", showInitialMode)
                signInActivity.startActivityAndFinish(signUpIntent, false)
            }
        }
            else->   fragment.activity?.finish()}
    }
}
