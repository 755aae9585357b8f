/*
 * Restores a TruckStopPage by first reading the truck stop model through its CREATOR, then one int
 * as the details flag.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.TruckStopPage
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopPageCreator : Parcelable.Creator<TruckStopPage> {
    /**
     * The reads must stay in this order; any nonzero int, such as 1 or -1, makes showDetails true.
     */
    override fun createFromParcel(parcel: Parcel): TruckStopPage = TruckStopPage(
        truckStop = TruckStopMinimalUiModel.CREATOR.createFromParcel(parcel),
        showDetails = parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<TruckStopPage?> = arrayOfNulls(size)
}
