package com.brarilia.brarilia.login

import android.app.Activity

/** How the e-mail sign-in goes: with a password, or with a link sent by e-mail or text. */
enum class EmailLoginType { Password, MagicLink }

/**
 * Opens the e-mail sign-in of [loginType]: the password form or the magic-link request. The app
 * has no Google sign-in, so [enableGoogleSignIn] changes nothing here.
 */
@Suppress("UNUSED_PARAMETER")
fun Activity.startLoginActivity(loginType: EmailLoginType, enableGoogleSignIn: Boolean = true) {
    startActivity(
        when (loginType) {
            EmailLoginType.Password -> SignInIntentFactory().createSignInIntent(this)
            EmailLoginType.MagicLink -> MagicLinkLoginActivity.createIntent(this, null)
        }
    )
}

/** Opens the magic-link request. */
fun Activity.startMagicLoginActivity() = startLoginActivity(EmailLoginType.MagicLink)
