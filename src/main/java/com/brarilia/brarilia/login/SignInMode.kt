package com.brarilia.brarilia.login

/** What the sign-in screen shows: the sign-in form or the password-reset form. */
enum class SignInMode {
    SHOWING_SIGN_IN,
    SHOWING_RESET_PASSWORD,
}
