/*
 * Bundles an optional payment method, total charge and initial flag, each defaulting to null; only
 * paymentMethod can be reassigned.
 */
package com.brarilia.brarilia.domain.checkout.entity

import com.brarilia.brarilia.domain.payment.methods.entity.AccessRole
import com.brarilia.brarilia.domain.payment.methods.entity.DisplayedPaymentMethod

data class DifferentialPaymentEntity(
    var paymentMethod: DisplayedPaymentMethod? = null,
    val totalCharge: Double? = null,
    val isInitial: Boolean? = null
) {
    /**
     * A null method yields false; only the AUTHORIZED_USER access role counts as fleet.
     */
    fun isFleet(): Boolean {
        return paymentMethod?.accessRole == AccessRole.AUTHORIZED_USER
    }
}
