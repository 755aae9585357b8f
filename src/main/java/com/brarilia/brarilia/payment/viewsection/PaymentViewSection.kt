/*
 * Section for the personal payment-method list, which adds to the shared list setup a
 * support-phone link in the change-payment-method text and the add-payment-method button.
 */
package com.brarilia.brarilia.payment.viewsection

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.dialSupportNumber
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.payment.PaymentManagerClickAction
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView

internal class PaymentViewSection(activity: PaymentManagerActivity) : PaymentSectionList(activity) {

    override fun recyclerView(): CustomRecyclerView = activity.binding.paymentManager.listPersonal

    override fun setup() {
        // The base setup runs first so the list, adapter and row listeners exist before the extra
        // views are wired.
        super.setup()

        activity.binding.textChangePaymentMethod.setClickableText(
            message = activity.getString(R.string.description_change_payment_method),
            action = activity.getString(R.string.title_support_phone),
            // The support line, in the phone app.
            onClickListener = { activity.dialSupportNumber() }
        )

        activity.binding.paymentManager.buttonAddPaymentMethod.setThrottledClick(PaymentManagerClickAction(activity, 4))
    }

    /**
     * Unlike the other sections, this only reveals the root and personal list and hides the empty
     * layout; no titles or dividers change.
     */
    override fun configureVisibility() {
        activity.binding.apply {
            paymentManager.root.setVisible()
            paymentManager.listPersonal.setVisible()
            emptyLayout.root.setGone()
        }
    }
}
