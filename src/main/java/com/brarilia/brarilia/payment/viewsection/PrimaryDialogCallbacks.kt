/*
 * Options callbacks for fleet pay (kind 0) and Google Pay (kind 1); both kinds react to delete
 * identically, by opening the make-primary dialog.
 */
package com.brarilia.brarilia.payment.viewsection

import com.brarilia.brarilia.payment.fragment.PaymentMethodCallbacks
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

internal class PrimaryDialogCallbacks(
    private val section: PaymentSectionList,
    private val kind: Int
) : PaymentMethodCallbacks {

    override fun onMethodDeleted(model: PaymentMethodUiModel) = when (kind) {
        0 -> section.showMakePrimaryDialog(model)
        else -> section.showMakePrimaryDialog(model)
    }
}
