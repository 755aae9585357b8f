/*
 * Makes a points entity parcelable by passing it through Gson. The parceler writes the entity as
 * one JSON string and reads that string back, so create must read exactly the string that write
 * produced.
 */
package com.brarilia.brarilia.rewards.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.rewards.entity.PointsEntity
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<PointsEntity, PointsEntityParceler>()
data class DollarPointRewardProgramUiModel(
	val entity: PointsEntity
) : Parcelable

// Stores the entity in the parcel as a JSON string.
object PointsEntityParceler : Parceler<PointsEntity> {
	override fun create(parcel: Parcel): PointsEntity {
		return Gson().fromJson(parcel.readString(), PointsEntity::class.java)
	}

	override fun PointsEntity.write(parcel: Parcel, flags: Int) {
		parcel.writeString(Gson().toJson(this))
	}
}
