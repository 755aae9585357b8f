package com.brarilia.brarilia.payment.fragment

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog.WarningType.ExpiredSession

/**
 * ExpiredSessionCreator is required for Parcelable creation and class passing.
 */
class ExpiredSessionCreator: Parcelable.Creator<ExpiredSession> {

    /**
     * The item id was written non-null (writeToParcel), so it is read back as such.
     */
    override fun createFromParcel(parcel: Parcel): ExpiredSession = ExpiredSession(parcel.readString()!!)

    /**
     * This returns an array of the given size with every slot null, for the framework to fill.
     */
    override fun newArray(size: Int): Array<ExpiredSession?> = arrayOfNulls(size)

}
