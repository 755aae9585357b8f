/*
 * Parcelable pair of a point threshold and its integer value.
 */
package com.brarilia.brarilia.rewards.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonthlyDiscountProgramTierModel(
	val threshold: Int,
	val value: Int
) : Parcelable
