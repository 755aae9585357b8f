/*
 * Shows the expired-link screen with two ways forward: request a new magic link, or sign in by
 * password with Google sign-in turned off. Each button opens the next screen first and then runs
 * the same back-press and navigate-up calls that the toolbar's up action uses.
 */
package com.brarilia.brarilia.login

import android.os.Bundle
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityLinkExpiredBinding
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class LinkExpiredActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityLinkExpiredBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityLinkExpiredBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        setDefaultStatusBar()

        viewBinding.buttonSendNewLink.setThrottledClick {
            startMagicLoginActivity()
            triggerBackPress()
            onNavigateUp()
        }

        viewBinding.buttonLoginViaPassword.setThrottledClick {
            startLoginActivity(EmailLoginType.Password, enableGoogleSignIn = false)
            triggerBackPress()
            onNavigateUp()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return onNavigateUp()
    }
}
