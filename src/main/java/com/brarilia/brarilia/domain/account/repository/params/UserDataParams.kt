/*
 * Holds a user's profile, account and truck details as one value, with every field optional
 * through its default, so a caller builds it from only the values it has; notification preferences
 * come as a nested entity.
 */
package com.brarilia.brarilia.domain.account.repository.params

import com.brarilia.brarilia.domain.account.entity.NotificationPreferencesEntity

/**
 * Only uid, usDotNumber and carrierName are var and can be set after construction;
 * elegibleForPromotion defaults to false rather than null, so an unset value reads as false.
 */
data class UserDataParams(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val password: String? = null,
    val driverType: String? = null,
    val referralCode: String? = null,
    var uid: String? = null,
    val phone: String? = null,
    val elegibleForPromotion: Boolean = false,
    val waitingListAskedAt: String? = null,
    val dateOfBirth: String? = null,
    var usDotNumber: String? = null,
    val mcNumber: String? = null,
    val truckNumber: String? = null,
    var carrierName: String? = null,
    val radarBetaEnabled: Boolean? = null,
    val driverRange: String? = null,
    // Nested notification preferences object
    val notificationPreferences: NotificationPreferencesEntity? = null,
    // Display name for social features
    val socialDisplayName: String? = null,
    // Display name privacy toggle
    val socialDisplayNamePrivate: Boolean? = null,
    val referralSource: Int? = null,
    // Truck profile (mpg + tank capacity)
    val truckMpg: Float? = null,
    val truckTankGallons: Int? = null,
    val defaultClientTab: String? = null,
    // The app language the user chose
    val language: String? = null,
)
