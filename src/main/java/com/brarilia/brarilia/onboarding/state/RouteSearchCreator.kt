package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.RouteSearch
import com.brarilia.brarilia.route.model.RouteSettings

class RouteSearchCreator : Parcelable.Creator<RouteSearch> {
    /**
     * Settings are read inline through their creator, so no null flag comes before them.
     */
    override fun createFromParcel(parcel: Parcel): RouteSearch = RouteSearch(
        settings = RouteSettings.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<RouteSearch?> = arrayOfNulls(size)
}
