/*
 * Carries the monthly discount tracker's computed values, its tier list and the source program
 * entity across a Parcel. Parcelize writes the plain fields itself. The TypeParceler routes the
 * entity through RewardsProgramEntityParceler, which turns it into one JSON string with a new Gson
 * instance and parses it back on read.
 */
package com.brarilia.brarilia.rewards.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<RewardsProgramEntity, RewardsProgramEntityParceler>()
data class MonthlyDiscountProgramModel(
	val currentMonthDiscount: Double,
	val inProgressTiers: List<InProgressTiersModel>,
	val progress: Int,
	val displayTiers: Int,
	val currentPoints: Int,
	val previousThreshold: Int,
	val currentThreshold: Int,
	val pointsToNextCheckpoint: Int,
	val nextDiscountValue: Double,
	val currentDiscountValue: Double,
	val nextMonth: String,
	val entity: RewardsProgramEntity
) : Parcelable

// Stores the entity in the parcel as a JSON string.
object RewardsProgramEntityParceler : Parceler<RewardsProgramEntity> {
	override fun create(parcel: Parcel): RewardsProgramEntity {
		// Expects the next value in the parcel to be the JSON string written by write. Reading in
		// any other order misaligns the parcel.
		return Gson().fromJson(parcel.readString(), RewardsProgramEntity::class.java)
	}

	override fun RewardsProgramEntity.write(parcel: Parcel, flags: Int) {
		parcel.writeString(Gson().toJson(this))
	}
}
