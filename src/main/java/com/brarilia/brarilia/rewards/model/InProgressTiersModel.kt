/*
 * Parcelable discount tier whose point range can have a null upper bound.
 */
package com.brarilia.brarilia.rewards.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InProgressTiersModel(
	val discount: Double,
	val isUnlocked: Boolean,
	val minThreshold: Int,
	val maxThreshold: Int?
) : Parcelable
