package com.brarilia.brarilia.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivitySignInBinding
import com.brarilia.brarilia.login.fragment.AuthBaseFragment
import com.brarilia.brarilia.login.fragment.ForgotPasswordFragment
import com.brarilia.brarilia.login.fragment.LoginCallbacks
import com.brarilia.brarilia.login.fragment.SignInFragment
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.SignInEvent
import org.koin.android.ext.android.inject

/**
 * Sign in with email and password (SignInIntentFactory's intent: "show_sign_up",
 * "show-initial-mode", "email"). It shows the sign-in form, or the password-reset form the form's
 * forgot-password button switches to; back from the reset form returns to sign-in.
 */
class SignInActivity : BaseActivity(), LoginCallbacks {

    val analytics: Lazy<AnalyticsManager> = inject()

    var mode: SignInMode = SignInMode.SHOWING_SIGN_IN
        private set

    private lateinit var binding: ActivitySignInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered first, so the fragments restored in super.onCreate get their host too.
        registerFragmentCallback { fragment -> if (fragment is AuthBaseFragment) fragment.loginHost = this }
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        if (savedInstanceState == null) {
            showMode(SignInMode.SHOWING_SIGN_IN, intent?.extras?.getString("email"))
        } else if (supportFragmentManager.findFragmentById(R.id.fragment_container) is ForgotPasswordFragment) {
            mode = SignInMode.SHOWING_RESET_PASSWORD
        }
        // Back from reset-password returns to the sign-in mode instead of leaving. Otherwise the
        // screen finishes unless the "show-initial-mode" extra is true.
        addBackPressedAction {
            if (mode == SignInMode.SHOWING_RESET_PASSWORD) {
                showMode(SignInMode.SHOWING_SIGN_IN, null)
            } else if (intent?.extras?.getBoolean("show-initial-mode") != true) {
                LogInEventProvider.postEvent(SignInEvent.ClosedScreen)
                finish()
            }
        }
    }

    /** Shows the form of [mode], its email field filled with [email] when that is an address. */
    fun showMode(mode: SignInMode, email: String?) {
        this.mode = mode
        val fragment: Fragment = when (mode) {
            SignInMode.SHOWING_SIGN_IN -> SignInFragment()
            SignInMode.SHOWING_RESET_PASSWORD -> ForgotPasswordFragment()
        }
        fragment.arguments = bundleOf(
            "email" to email,
            "show_sign_up" to (intent?.extras?.getBoolean("show_sign_up") ?: false),
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitNow()
    }
}
