/*
 * Models one navigation step with its measures, locations, bearings, instruction texts, maneuver
 * and geometry, and writes every field to a Parcel in declaration order.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.location.model.ModelParcelableCreator

data class StepUiModel(
    val distance: UnitUiModel,
    val duration: UnitUiModel,
    val mode: String,
    val startLocation: LatLng,
    val endLocation: LatLng,
    val bearingBefore: Int,
    val bearingAfter: Int,
    val instructions: String,
    val bannerInstructions: String,
    val streetName: String?,
    val voiceInstructions: String,
    val maneuver: ManeuverType,
    val geometry: GeometryUiModel
): Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StepUiModel> =
            ModelParcelableCreator<StepUiModel>(20) as Parcelable.Creator<StepUiModel>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        distance.writeToParcel(dest, flags)
        duration.writeToParcel(dest, flags)
        dest.writeString(mode)
        dest.writeParcelable(startLocation, flags)
        dest.writeParcelable(endLocation, flags)
        dest.writeInt(bearingBefore)
        dest.writeInt(bearingAfter)
        dest.writeString(instructions)
        dest.writeString(bannerInstructions)
        // streetName is the only nullable field here and goes to writeString as is.
        dest.writeString(streetName)
        dest.writeString(voiceInstructions)
        // Unlike StepInstructionModel, the maneuver is non-null and written by enum name with no
        // presence flag, so renaming a constant changes the stored value.
        dest.writeString(maneuver.name)
        // Geometry comes last, nested inline as its type, coordinate count and coordinates.
        geometry.writeToParcel(dest, flags)
    }
}
