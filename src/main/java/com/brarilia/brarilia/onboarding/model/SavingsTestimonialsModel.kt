/*
 * One driver testimonial: the truck stop and chain where they saved, how much, and the pin image
 * URL.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsTestimonialsModel(
    val truckStopName: String?,
    val driverName: String?,
    val chain: String?,
    val amountSaved: Float?,
    val smallBrandedPinUrl: String?
) : Parcelable
