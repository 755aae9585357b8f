/*
 * Describes one fuel reservation at a truck stop, with optional prices, voucher, payment and
 * transaction data. The mutable payment state drives three checks: whether payment failed, whether
 * the reservation is ready to redeem, and whether a 3-D Secure step is pending.
 */
package com.brarilia.brarilia.domain.reservations.entity

import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity

data class ReservationEntity(
    val id: String,
    val gallons: Int,
    val truckStopId: String,
    val brariliaPrice: Double? = null,
    val brariliaCardPrice: Double? = null,
    val voucherCode: String? = null,
    var easyPayStatus: BrariliaPayState? = null,
    val createdAt: String,
    val expirationDate: String,
    val truckStopName: String,
    val truckStopLocation: String? = null,
    var icon: String? = null,
    var transaction: TransactionEntity? = null,
    val clientSecret: String? = null,
    val paymentToken: String? = null,
    val showCashierFuelCode: Boolean? = null,
    val truckStopHasParking: Boolean? = null,
    val authorizationAmount: Double? = null
) {
    /**
     * True for any one of three failure states. A null status counts as not failed.
     */
    val isPaymentFailed: Boolean
        get() = easyPayStatus == BrariliaPayState.PAYMENT_FAILED
                || easyPayStatus == BrariliaPayState.CANCELED
                || easyPayStatus == BrariliaPayState.PARTIAL_PAYMENT_FAILED

    fun readyToBeRedeemed(): Boolean = easyPayStatus == BrariliaPayState.READY_TO_REDEEM

    fun requires3ds(): Boolean = easyPayStatus == BrariliaPayState.THREE_D_SECURE_REQUESTED

}
