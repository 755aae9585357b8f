/*
 * Options callbacks for a Brarilia Cash method: selecting it does nothing, and the delete choice
 * opens the make-primary dialog instead of removing anything.
 */
package com.brarilia.brarilia.payment.viewsection

import com.brarilia.brarilia.payment.fragment.PaymentMethodCallbacks
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

internal class BrariliaCashCallbacks(private val section: PaymentSectionList) : PaymentMethodCallbacks {

    override fun onMethodSelected(model: PaymentMethodUiModel) {
    }

    override fun onMethodDeleted(model: PaymentMethodUiModel) {
        section.showMakePrimaryDialog(model)
    }
}
