/*
 * Maps a dashboard action index to an activity launch from the given fragment. Index 0 opens
 * rewards, 1 a two-factor info screen, 2 and 3 fund transfers, 4 the account manager, and any
 * other value the card manager. Each call reads the view model's carrier account and the
 * fragment's context at that moment.
 */
package com.brarilia.brarilia.spendaccount

import android.content.Intent
import com.brarilia.brarilia.payment.TransferFundsActivity
import com.brarilia.brarilia.rewards.DollarPointRewardsActivity
import com.brarilia.brarilia.spendaccount.accountmanager.MsaManagerActivity
import com.brarilia.brarilia.spendaccount.cardmanager.MsaCardManagerActivity
import com.brarilia.brarilia.twofaverification.TwoFaInfoActivity
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType

/** Opens the screen that belongs to the given action index of the dashboard. */
class SpendAccountNavigation(
    private val fragment: SpendAccountDashboardFragment,
    private val actionId: Int
) : () -> Unit {

    /**
     * Implementing () -> Unit makes the instance itself a no-argument callback, so nothing runs
     * until invoke is called.
     */
    override fun invoke() {
        when (actionId) {
            // Actions 2 and 3 do nothing while the view model has no carrier account. They differ
            // only in the boolean passed to createIntent.
            2 -> {
                val account = fragment.spendAccountViewModel.carrierAccount
                if (account != null) {
                    // requireContext throws IllegalStateException if the fragment is detached,
                    // unlike the context?.let branches, which skip silently.
                    val context = fragment.requireContext()
                    fragment.startActivity(
                        TransferFundsActivity.createIntent(context, account, false))
                }
            }
            3 -> {
                val account = fragment.spendAccountViewModel.carrierAccount
                if (account != null) {
                    val context = fragment.requireContext()
                    fragment.startActivity(
                        TransferFundsActivity.createIntent(context, account, true))
                }
            }
            4 -> {
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, MsaManagerActivity::class.java))
            }
            0 -> {
                // When the fragment is detached, context is null and the action is ignored.
                fragment.context?.let { context ->
                    fragment.startActivity(Intent(context, DollarPointRewardsActivity::class.java))
                }
            }
            1 -> {
                fragment.context?.let { context ->
                    fragment.startActivity(
                        TwoFaInfoActivity.createIntent(context,
                            "flex",
                            TwoFaBlockType.HARD_BLOCK))
                }
            }
            else -> {
                // Any id outside 0 to 4, including negatives, lands here. The account goes into
                // the "account" extra as read, even when it is null.
                val context = fragment.requireContext()
                val account = fragment.spendAccountViewModel.carrierAccount
                val intent = Intent(context, MsaCardManagerActivity::class.java)
                intent.putExtra("account", account)
                fragment.startActivity(intent)
            }
        }
    }
}
