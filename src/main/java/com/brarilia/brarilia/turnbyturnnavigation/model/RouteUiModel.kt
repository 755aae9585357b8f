/*
 * Represents one candidate route made of legs, an overall geometry and recommendations, serialized
 * into a Parcel by nesting each child's own writeToParcel output in order.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.location.model.ModelParcelableCreator

data class RouteUiModel(
    val distance : UnitUiModel,
    val duration : UnitUiModel,
    val legs: ArrayList<LegUiModel>,
    val geometry: GeometryUiModel,
    val isFastest: Boolean,
    val recommendations: List<RouteRecommendationUiModel>,
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RouteUiModel> =
            ModelParcelableCreator<RouteUiModel>(18) as Parcelable.Creator<RouteUiModel>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        distance.writeToParcel(dest, flags)
        duration.writeToParcel(dest, flags)
        dest.writeInt(legs.size)
        for (leg in legs) {
            (leg as LegUiModel).writeToParcel(dest, flags)
        }
        geometry.writeToParcel(dest, flags)
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isFastest) 1 else 0)
        // Recommendations use the same count-then-items layout as the legs, so an empty list
        // writes only 0.
        dest.writeInt(recommendations.size)
        for (recommendation in recommendations) {
            recommendation.writeToParcel(dest, flags)
        }
    }
}
