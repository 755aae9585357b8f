/*
 * Restores WeighStationDetails by passing the parcel to the WeighStationUiModel CREATOR, which
 * reads the station from the current position with nothing consumed before it; arrays come back
 * with null slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.WeighStationDetails
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

class WeighStationDetailsCreator : Parcelable.Creator<WeighStationDetails> {
    override fun createFromParcel(parcel: Parcel): WeighStationDetails = WeighStationDetails(
        weighStation = WeighStationUiModel.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<WeighStationDetails?> = arrayOfNulls(size)
}
