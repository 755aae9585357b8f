/*
 * Builds an Intent for SignInActivity that sets show_sign_up and show-initial-mode to false and
 * puts a null email extra.
 */
package com.brarilia.brarilia.login

import android.content.Context
import android.content.Intent

class SignInIntentFactory {

    fun createSignInIntent(context: Context): Intent = Intent(context, SignInActivity::class.java)
        .apply {
            putExtra("show_sign_up", false)
            putExtra("show-initial-mode", false)
            putExtra("email", null as String?)
        }

}
