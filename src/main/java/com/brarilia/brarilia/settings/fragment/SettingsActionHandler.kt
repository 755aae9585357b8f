/*
 * Turns an integer action code into one settings-screen click, so a single class can act as the ()
 * -> Unit handler for every row. The caller picks each row's code; for example,
 * SettingsStateObserver passes 16 for the earn fuel row. Each call runs inside with(fragment), so
 * context, getString, startActivity, analytics and viewModel all resolve against the MoreFragment
 * the handler was built with. Most branches start an activity, some also record an analytics
 * event, and a few start coroutines. The code is fixed when the handler is built, so the same
 * handler can be invoked again and again.
 */
package com.brarilia.brarilia.settings.fragment

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.ChangePasswordActivity
import com.brarilia.brarilia.account.UpdateAccountActivity
import com.brarilia.brarilia.admintools.AdminToolsActivity
import com.brarilia.brarilia.analytics.CustomValueEvent
import com.brarilia.brarilia.analytics.DismissRealTwoFaWarningBannerEvent
import com.brarilia.brarilia.analytics.TapLoadsOnMore
import com.brarilia.brarilia.extensions.dialSupportNumber
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.loadboard.LoadBoardWrapperActivity
import com.brarilia.brarilia.login.MagicLinkLoginActivity
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.notificationsettings.NotificationsSettingsActivity
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.rewards.RewardsActivity
import com.brarilia.brarilia.settings.extension.launchEmail
import com.brarilia.brarilia.twofaverification.TwoFaInfoActivity
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import com.brarilia.brarilia.web.CustomWebActivity
import zendesk.support.guide.HelpCenterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click action for the settings screen; [action] selects what it does.
 */
class SettingsActionHandler(val fragment: MoreFragment, val action: Int) : () -> Unit {

    /**
     * Fragment state is read at click time, not at construction. Branches that use context?.let do
     * nothing while the fragment is detached, but branches that call requireContext throw
     * IllegalStateException in that case.
     */
    override fun invoke() {
        with(fragment) {
            when (action) {
                // Codes 0 and 2 follow the same path and differ only in the URL string resource
                // passed to CustomWebActivity.createIntent.
                0 -> {
                    // Launch screen for terms of use
                    context?.let {
                        val url = getString(R.string.terms_of_use_url)
                        startActivity(CustomWebActivity.createIntent(it, url))
                    }
                }

                1 -> {
                    // Showing the support page from Zendesk
                    HelpCenterActivity.builder()
                        .show(requireContext())
                }

                2 -> {
                    // Launch screen for privacy policy
                    context?.let {
                        val url = getString(R.string.privacy_policy_url)
                        startActivity(CustomWebActivity.createIntent(it, url))
                    }
                }

                3 -> {
                    // Launch a dialog for calling support
                    context?.dialSupportNumber()
                    // The Call event is tracked outside the null check, so it is recorded even
                    // when context is null and no dial is attempted.
                    analytics.track(CustomValueEvent(mapOf("Type" to "Call"), "Contact", null))
                }

                // The logout runs on Dispatchers.IO in viewModelScope, so it belongs to the view
                // model rather than the fragment and is cancelled only when the view model is
                // cleared.
                4 -> {
                    // Log out
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.logout() }
                }

                // Codes 5 to 12 and 16 share one pattern: start the named activity class, or do
                // nothing if context is null. Code 12 opens the same screen as code 11.
                5 -> {
                    // Launches the screen for login
                    context?.let {
                        it.startActivity(MagicLinkLoginActivity::class.java)
                    }
                }

                6 -> {
                    // Launches the screen for sign up / registration
                    context?.let {
                        it.startActivity(SignUpActivity::class.java)
                    }
                }

                7 -> {
                    // Launch the screen for managing payments
                    context?.let {
                        it.startActivity(PaymentManagerActivity::class.java)
                    }
                }

                8 -> {
                    // Launch the screen for changing a password
                    context?.let {
                        it.startActivity(ChangePasswordActivity::class.java)
                    }
                }

                9 -> {
                    // Launch the screen for notification settings
                    context?.let {
                        it.startActivity(NotificationsSettingsActivity::class.java)
                    }
                }

                10 -> {
                    // Launch the screen for admin tools
                    context?.let {
                        it.startActivity(AdminToolsActivity::class.java)
                    }
                }

                11 -> {
                    // Launch the screen for editing account information
                    context?.let {
                        it.startActivity(UpdateAccountActivity::class.java)
                    }
                }

                12 -> {
                    // Launch the screen for editing account information
                    context?.let {
                        it.startActivity(UpdateAccountActivity::class.java)
                    }
                }

                13 -> {
                    // Launch the load board
                    analytics.track(TapLoadsOnMore.tapLoadsOnMore)
                    // The tap is tracked before the context check, so the event is recorded even
                    // if the activity never starts.
                    context?.let {
                        it.startActivity(LoadBoardWrapperActivity::class.java)
                    }
                }

                14 -> {
                    // Start the support chat
                    lifecycleScope.launch { showSupportChat(fragment) }
                    // The chat runs on the fragment's lifecycleScope and is cancelled if the
                    // fragment is destroyed first. The Chat event is tracked right after the
                    // launch, without waiting for showSupportChat to finish.
                    analytics.track(CustomValueEvent(mapOf("Type" to "Chat"), "Contact", null))
                }

                15 -> {
                    // Launch a form for email support
                    context?.let {
                        it.launchEmail(getString(R.string.title_support_email))
                    }
                }

                16 -> {
                    // Launch referral screen
                    context?.let {
                        it.startActivity(ReferralActivity::class.java)
                    }
                }

                17 -> {
                    // Dismiss the two-factor enforcement banner
                    analytics.track(DismissRealTwoFaWarningBannerEvent("more tab"))
                    viewModel.viewModelScope.launch { viewModel.skipTwoFa() }
                }

                18 -> {
                    // Start the two-factor flow
                    context?.let {
                        // The source label matches the one used by the dismiss event in code 17,
                        // and the block type here is always SOFT_BLOCK.
                        val intent = TwoFaInfoActivity.createIntent(it, "more tab", TwoFaBlockType.SOFT_BLOCK)
                        startActivity(intent)
                    }
                }

                else -> {
                    // Launch rewards screen
                    val rewardsIntent = RewardsActivity.createRewardsIntent(requireContext())
                    // Any code not matched above, including negative codes and codes above 18,
                    // opens the rewards screen.
                    startActivity(rewardsIntent)
                }
            }
        }
    }
}
