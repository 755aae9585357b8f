package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.MainNavigation

class MainNavigationCreator : Parcelable.Creator<MainNavigation> {
    /**
     * A zero flag means no target; otherwise valueOf throws if the stored name is unknown.
     */
    override fun createFromParcel(parcel: Parcel): MainNavigation = MainNavigation(
        target = if (parcel.readInt() == 0) null else AppLinkNotFoundReason.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int): Array<MainNavigation?> = arrayOfNulls(size)
}
