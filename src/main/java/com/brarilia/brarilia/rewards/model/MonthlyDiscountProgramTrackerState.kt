/*
 * Tracker visibility state that can be put in a Parcel. Shown carries goals data, which may be
 * null, and NotShown carries nothing.
 */
package com.brarilia.brarilia.rewards.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MonthlyDiscountProgramTrackerState : Parcelable {

	@Parcelize
	data class Shown(
		val goalsData: MonthlyDiscountProgramModel?
	) : MonthlyDiscountProgramTrackerState()

	@Parcelize
	data object NotShown : MonthlyDiscountProgramTrackerState()
}
