/*
 * One referral source option, with a nullable id and name.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralSourcesModel(
    val id: Int?,
    val name: String?
) : Parcelable
