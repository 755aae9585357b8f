/*
 * Rebuilds an InitialPage enum from a parcel by reading its name string and resolving it with
 * valueOf.
 */
package com.brarilia.brarilia.navigation

import android.os.Parcel
import android.os.Parcelable

class InitialPageCreator : Parcelable.Creator<MainNavigationActivity.InitialPage> {
    /**
     * Throws on a null string because of the !! operator, and valueOf throws on a name that
     * matches no constant.
     */
    override fun createFromParcel(parcel: Parcel): MainNavigationActivity.InitialPage =
        MainNavigationActivity.InitialPage.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<MainNavigationActivity.InitialPage?> {
        return arrayOfNulls(size)
    }
}
