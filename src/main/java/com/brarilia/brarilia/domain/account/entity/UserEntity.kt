/*
 * Models a user profile read from the API and works out which payment features that user may use.
 * Most fields have defaults, so a partial payload still builds, but email, firstName, lastName and
 * driverType are required. The permission checks treat a missing permissions list as having no
 * permission. Spend-account status returns null instead of false when products are unknown.
 */
package com.brarilia.brarilia.domain.account.entity

import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.domain.regions.entity.RegionEntity

private const val ACH_PURCHASE_PERMISSION = "v1:payment_methods:create_ach_for_purchase"
private const val ACH_TRANSFER_PERMISSION = "v1:payment_methods:create_ach_for_transfer"

/**
 * Equality, hashCode and copy cover every constructor property, including the var ones.
 * Reassigning a field such as credits on an instance already stored in a hash set therefore
 * changes its hash.
 */
data class UserEntity(
    val id: String? = null,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phone: String? = null,
    val driverType: String,
    var driverDesc: String? = null,
    var credits: Double? = null,
    val network: Int? = null,
    val referralRewards: Double? = null,
    val referralCode: String? = null,
    var driverInfo: DriverTypeEntity? =  null,
    var driverRange: String? = null,
    val hasPurchased: Boolean = false,
    val lifetimeSavings: Double? = null,
    val referral: String? = null,
    val lastPurchaseDate: String? = null,
    val isPro: Boolean = false,
    val hasOptedIn: Boolean = false,
    val permissions: List<String>? = null,
    val birthDate: String? = null,
    val usdotNumber: String? = null,
    val mcNumber: String? = null,
    val truckNumber: String? = null,
    val carrierName: String? = null,
    val walletCarrierId: String? = null,
    val walletCarrierAccountId: String? = null,
    val brariliaSpendAccountApplicationStatus: String? = null,
    val phoneVerified: Boolean = false,
    val usdotVerified: Boolean = false,
    val radarBetaEnabled: Boolean = false,
    val notificationPreferences: NotificationPreferencesEntity? = null,
    val externalServiceIds: BrazeServiceId? = null,
    val products: List<UserProductEntity>? = null,
    val socialDisplayName: String? = null,
    val socialDisplayNamePrivate: Boolean = false,
    val currentVehicle: VehicleEntity? = null,
    val language: String? = null,
    val hasBankAccountLinked: Boolean = false,
    var experiment: ExperimentEntity? = null,
    var experimentId: String? = null,
    var regions: List<RegionEntity>? = null,
    // The API's dealer_member flag (read by Gson like the fields above); the dashboard starts the
    // referral tracker only for dealer members.
    val dealerMember: Boolean = false
) {
    fun canLinkBankAccounts(): Boolean {
        // An empty list also ends up as false in the checks below.
        if (permissions == null) return false
        // Either ACH permission (transfer or purchase) allows linking a bank account
        return permissions.contains("v1:payment_methods:create_ach_for_transfer") ||
                permissions.contains("v1:payment_methods:create_ach_for_purchase")
    }

    fun canUseBankAccountAtCheckout(): Boolean {
        // A user who holds only the transfer permission can link an account but fails this check.
        if (permissions == null) return false
        // Paying with a bank account requires the ACH purchase permission
        return permissions.contains("v1:payment_methods:create_ach_for_purchase")
    }

    // There are three outcomes: null when products is null, true when any product matches, and
    // false otherwise, including for an empty list.
    val isSpendAccountEnabled: Boolean?
        get() {
            val products = products ?: return null
            // indexOfFirst returns -1 when nothing matches. For example, with products [A, B]
            // where only B matches, the index is 1, so the result is true.
            return products.indexOfFirst { it.isSpendAccountProduct() } != -1
        }

    // A null referral and an empty one both count as not referred.
    fun wasReferred(): Boolean = !referral.isNullOrEmpty()
}
