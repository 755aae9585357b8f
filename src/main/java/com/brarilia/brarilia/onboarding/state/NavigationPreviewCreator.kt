package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.NavigationPreview

class NavigationPreviewCreator : Parcelable.Creator<NavigationPreview> {
    /**
     * A zero flag gives null stops; otherwise a count follows, then that many parcelables, so an
     * empty list stays distinct from null.
     */
    override fun createFromParcel(parcel: Parcel): NavigationPreview = NavigationPreview(
        stops = if (parcel.readInt() == 0) {
            null
        } else {
            val count = parcel.readInt()
            ArrayList<Parcelable>(count).apply {
                repeat(count) {
                    add(
                        parcel.readParcelable<Parcelable>(
                            NavigationPreview::class.java.classLoader
                        )!!
                    )
                }
            }
        }
    )

    override fun newArray(size: Int): Array<NavigationPreview?> = arrayOfNulls(size)
}
