/*
 * Holds a surcharge's waived flag (false by default) and its fee percentage, kept as nullable
 * text.
 */
package com.brarilia.brarilia.domain.truckstops.entity.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Surcharge(
    val waived: Boolean = false,
    val feePercentage: String?,
) : Parcelable
