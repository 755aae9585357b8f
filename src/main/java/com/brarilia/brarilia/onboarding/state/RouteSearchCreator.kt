/*
 * Restores a RouteSearch by getting the RouteSettings creator through parcelize's
 * parcelableCreator and letting it read the settings directly from the parcel's current position,
 * with nothing read before it.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.RouteSearch
import com.brarilia.brarilia.route.model.RouteSettings
import kotlinx.parcelize.parcelableCreator

class RouteSearchCreator : Parcelable.Creator<RouteSearch> {
    override fun createFromParcel(parcel: Parcel): RouteSearch = RouteSearch(
        settings = parcelableCreator<RouteSettings>().createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<RouteSearch?> = arrayOfNulls(size)
}
