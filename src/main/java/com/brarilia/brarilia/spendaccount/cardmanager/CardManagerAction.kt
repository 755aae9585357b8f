/*
 * Maps an integer type to one card-manager screen action: 0 finishes the activity, 1 opens the
 * find-ATM URL with ACTION_VIEW, and any other value shows AutoPayFragment for the view model's
 * carrier account.
 */
package com.brarilia.brarilia.spendaccount.cardmanager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brarilia.brarilia.R

class CardManagerAction(private val activity: MsaCardManagerActivity, private val type: Int): () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> activity.finish()

            1 -> activity.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(activity.getString(R.string.find_atm_url))
                },
            )

            else -> activity.viewModel.carrierAccount?.let {
                AutoPayFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("account", it)
                        }
                        cardManagerListener = this@CardManagerAction.activity
                    }.show(activity.supportFragmentManager, "AutoPayFragment")
            }
        }
    }
}
