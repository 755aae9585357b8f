package com.brarilia.brarilia.payment.viewsection

import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView

// kind 0 shows the accounts list, any other value shows the fleet list
class PaymentSection(activity: PaymentManagerActivity, private val kind: Int) : PaymentSectionList(activity) {

    /**
     * The same kind value picks both the list returned here and the views shown in
     * configureVisibility, so the two branches must stay in step.
     */
    override fun recyclerView(): CustomRecyclerView = when (kind) {
        0 -> activity.binding().layoutPaymentMethods.listAccounts
        else -> activity.binding().layoutPaymentMethods.listFleet
    }

    override fun configureVisibility() {
        when (kind) {
            0 -> {
                val binding = activity.binding()

                // This runs before new items are set, so the empty layout is hidden even when the
                // incoming list is empty.
                setGone(binding.emptyLayout.root)
                setVisible(binding.layoutPaymentMethods.listPersonal)
                setVisible(binding.layoutPaymentMethods.root)
                setVisible(binding.layoutPaymentMethods.listAccounts)
                setVisible(binding.layoutPaymentMethods.titleAccounts)
                // Only the accounts branch hides sectionDivider; the fleet branch leaves it as it
                // was.
                setGone(binding.layoutPaymentMethods.sectionDivider)
                setVisible(binding.layoutPaymentMethods.accountTitleDivider)
            }

            else -> {
                val binding = activity.binding()

                setGone(binding.emptyLayout.root)
                setVisible(binding.layoutPaymentMethods.root)
                setVisible(binding.layoutPaymentMethods.listFleet)
                setVisible(binding.layoutPaymentMethods.fleetTitle)
                setVisible(binding.layoutPaymentMethods.fleetTitleDivider)
            }
        }
    }
}
