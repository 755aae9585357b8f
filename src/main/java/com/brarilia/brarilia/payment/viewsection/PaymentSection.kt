/*
 * Shows one of two payment-method lists on the payment manager screen, chosen by kind: the same
 * kind picks both the RecyclerView the base class fills and the views that configureVisibility
 * reveals.
 */
package com.brarilia.brarilia.payment.viewsection

import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView

// kind 0 shows the accounts list, any other value shows the fleet list
class PaymentSection(activity: PaymentManagerActivity, private val kind: Int) : PaymentSectionList(activity) {

    override fun recyclerView(): CustomRecyclerView = when (kind) {
        0 -> activity.binding.paymentManager.listAccounts
        else -> activity.binding.paymentManager.listFleet
    }

    override fun configureVisibility() {
        when (kind) {
            // Besides the accounts list and its title, this also reveals the personal list and the
            // account title divider while hiding the section divider; the empty layout is hidden
            // in both branches.
            0 -> {
                val binding = activity.binding

                binding.emptyLayout.root.setGone()
                binding.paymentManager.listPersonal.setVisible()
                binding.paymentManager.root.setVisible()
                binding.paymentManager.listAccounts.setVisible()
                binding.paymentManager.titleAccounts.setVisible()
                binding.paymentManager.sectionDivider.setGone()
                binding.paymentManager.accountTitleDivider.setVisible()
            }

            else -> {
                val binding = activity.binding

                binding.emptyLayout.root.setGone()
                binding.paymentManager.root.setVisible()
                binding.paymentManager.listFleet.setVisible()
                // Only the fleet list and its own title views change here; the personal and
                // accounts views stay as they were.
                binding.paymentManager.fleetTitle.setVisible()
                binding.paymentManager.fleetTitleDivider.setVisible()
            }
        }
    }
}
