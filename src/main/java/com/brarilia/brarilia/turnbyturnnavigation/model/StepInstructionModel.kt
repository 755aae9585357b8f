/*
 * Carries a single turn instruction with an optional maneuver, a distance in feet, text and
 * optional end points, and writes them to a Parcel.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.location.model.ModelParcelableCreator

data class StepInstructionModel(
    val maneuver: ManeuverType?,
    val distanceInFeet: Double,
    val instructions: String,
    val startLocation: LatLng?,
    val endLocation: LatLng?
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StepInstructionModel> =
            ModelParcelableCreator<StepInstructionModel>(19) as Parcelable.Creator<StepInstructionModel>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether a maneuver name follows. The enum is stored by name, so
        // renaming a constant changes what gets written.
        if (maneuver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(maneuver.name)
        }
        dest.writeDouble(distanceInFeet)
        dest.writeString(instructions)
        dest.writeParcelable(startLocation, flags)
        dest.writeParcelable(endLocation, flags)
    }
}
