/*
 * Holds one purchase with all-nullable fields and derives from them the flags that decide how it
 * is handled: its identity, payment outcome, progress, refund eligibility and pending state. The
 * flags read three different status fields: easyPayStatus for payment outcome, state for
 * redemption and statusForDriver for pending. Equality and hashing look only at purchaseId, so
 * sets and maps treat instances with the same id as one purchase.
 */
package com.brarilia.brarilia.domain.checkout.entity

import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity

data class TransactionEntity(
    val id: String? = null,
    val externalId: String ?= null,
    val gallons: Double? = null,
    val redeemedGallons: Double? = null,
    val totalForDriver: Double? = null,
    val savings: Double? = null,
    @Deprecated("unused")
    val bankAccountSavings: Double? = null,
    val driverName: String? = null,
    var state: BrariliaPayState? = null,
    var status: BrariliaPayState? = null,
    var easyPayStatus: BrariliaPayState? = null,
    val transactionDate: String? = null,
    var statusForDriver: TransactionStatus? = null,
    var buyerType: BuyerType? = null,
    val productName: String? = null,
    var productType: ProductType? = null,
    var networkStatus: NetworkStatus? = null,
    val expirationDate: String? = null,
    var reservationId: String? = null,
    var icon: String? = null,
    val creditIssued: Double? = null,
    val dateCredited: String? = null,
    val creditsApplied: Double? = null,
    val truckStop: TruckStopMinimalEntity? = null,
    val authorizationAmount: Double? = null,
    val showAuthorizationMessage: Boolean = true,
    val discountPerGallon: Double? = null,
    val totalDiscount: Double? = null,
    val subtotalForDriver: Double? = null,
    val totalForDriverWithoutDiscount: Double? = null,
    val payments: List<DifferentialPaymentEntity>? = null,
    val transactionProducts: List<ReceiptProductEntity>? = null,
    val surcharge: SurchargeEntity? = null
) {

    /**
     * Prefers externalId, then id; with both null it yields an empty string, so every transaction
     * without an id equals every other one.
     */
    val purchaseId: String
        get() = externalId ?: id ?: ""

    /**
     * Empty string, not null, when no truck stop is attached.
     */
    val truckStopId: String
        get() = truckStop?.id ?: ""

    /**
     * Brarilia Pay purchases carry an easyPayStatus; fuel code purchases have none.
     */
    fun isBrariliaPay(): Boolean = easyPayStatus != null

    val isCanceled: Boolean
        get() = this.easyPayStatus == BrariliaPayState.CANCELED

    /**
     * Only the two failure states count; a CANCELED purchase is not failed.
     */
    val isFailed: Boolean
        get() {
            return this.easyPayStatus == BrariliaPayState.PAYMENT_FAILED
            || this.easyPayStatus == BrariliaPayState.PARTIAL_PAYMENT_FAILED
        }

    /**
     * A fleet buyer of BRARILIA_CASH is not treated as fleet type.
     */
    val isFleetType: Boolean
        get() = this.buyerType == BuyerType.FLEET && this.productType != ProductType.BRARILIA_CASH

    val isFuelCodeTransaction: Boolean
        get() = this.productType == ProductType.FUEL_CODE

    val isInNetwork: Boolean
        get() = this.networkStatus == NetworkStatus.IN_NETWORK

    val isInProgress: Boolean
        get() {
            // Checks both easyPayStatus and state, so a fuel code purchase, which has no
            // easyPayStatus, can still be in progress through state; READY_TO_PAY is checked only
            // on easyPayStatus.
            return this.easyPayStatus == BrariliaPayState.READY_TO_REDEEM
            || this.easyPayStatus == BrariliaPayState.REDEEMING
            || this.easyPayStatus == BrariliaPayState.READY_TO_PAY
            || this.state == BrariliaPayState.READY_TO_REDEEM
            || this.state == BrariliaPayState.REDEEMING
        }

    /**
     * A fuel code that was redeemed for fewer gallons than were bought: the driver may ask for the
     * rest back.
     */
    val isRefundable: Boolean
        get() = isFuelCodeTransaction && state == BrariliaPayState.REDEEMED && (redeemedGallons ?: 0.0) < (gallons ?: 0.0)

    /**
     * Reads statusForDriver alone, independent of the payment states above.
     */
    val isPending: Boolean
        get() {
            return this.statusForDriver == TransactionStatus.PENDING_DISCOUNT
            || this.statusForDriver == TransactionStatus.PENDING
        }

    /**
     * Ignores every field but purchaseId, so copy() with a changed status is still equal to the
     * original.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TransactionEntity)
            other.purchaseId == this.purchaseId
        else
            false
    }

    // Consistent with equals, which compares only the purchase id
    override fun hashCode(): Int = purchaseId.hashCode()

}
