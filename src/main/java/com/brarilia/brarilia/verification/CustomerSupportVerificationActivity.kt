/*
 * Sets up a screen with a toolbar and two buttons whose handlers are all instances of one action
 * class, told apart by an integer index. The system back key, the call support button and the
 * cancel button each get such an instance with this activity. The toolbar's up arrow is routed
 * into the same back handling through triggerBackPress.
 */
package com.brarilia.brarilia.verification

import android.os.Bundle
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityCustomerSupportVerificationBinding
import com.brarilia.brarilia.extensions.hideActionBar
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class CustomerSupportVerificationActivity : BaseActivity() {

    private lateinit var binding: ActivityCustomerSupportVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomerSupportVerificationBinding.inflate(layoutInflater)
        // The binding must be inflated before this line, because the toolbar and both buttons used
        // below are read from it.
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        setDefaultStatusBar()
        enableHomeButton()
        hideActionBar()

        // 0: back, 1: call support, 2: cancel
        addBackPressedAction(VerificationActivityAction(this, 0) as () -> Unit)
        // Both buttons use throttled click handlers rather than plain listeners. The action
        // instances are cast to a function type because that is what setThrottledClick receives.
        binding.buttonCallSupport.setThrottledClick(
            VerificationActivityAction(this, 1) as () -> Unit)
        binding.buttonCancel.setThrottledClick(
            VerificationActivityAction(this, 2) as () -> Unit)
    }

    /**
     * The up arrow calls triggerBackPress before the default handling, so it goes through the back
     * path registered in onCreate instead of only navigating up.
     */
    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    /**
     * The companion inherits from CustomerSupportVerificationCompanion, so its members are reached
     * through this class name.
     */
    companion object : CustomerSupportVerificationCompanion()
}
