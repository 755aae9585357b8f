/*
 * Describes one route leg and flattens its distances, end points, steps and geometry into a Parcel
 * in a fixed order.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.location.model.ModelParcelableCreator

data class LegUiModel(
    val distance : UnitUiModel,
    val duration : UnitUiModel,
    val startLocation: LatLng,
    val endLocation: LatLng,
    val steps: ArrayList<StepUiModel>,
    val geometry: GeometryUiModel
): Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LegUiModel> =
            ModelParcelableCreator<LegUiModel>(16) as Parcelable.Creator<LegUiModel>
    }

    override fun describeContents(): Int = 0

    /**
     * Distance, duration and geometry are written inline without a class marker, while the two
     * LatLng values go through writeParcelable. The steps are prefixed by their count, so two
     * steps give the integer 2 followed by two step blocks.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        distance.writeToParcel(dest, flags)
        duration.writeToParcel(dest, flags)
        dest.writeParcelable(startLocation, flags)
        dest.writeParcelable(endLocation, flags)
        dest.writeInt(steps.size)
        for (step in steps) {
            (step as StepUiModel).writeToParcel(dest, flags)
        }
        geometry.writeToParcel(dest, flags)
    }
}
