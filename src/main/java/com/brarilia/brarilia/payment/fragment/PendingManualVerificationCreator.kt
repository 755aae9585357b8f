package com.brarilia.brarilia.payment.fragment

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog.WarningType.PendingManualVerification

/**
 * PendingManualVerificationCreator is required for Parcelable creation and class passing.
 */
class PendingManualVerificationCreator: Parcelable.Creator<PendingManualVerification> {

    /**
     * The item id was written non-null (writeToParcel), so it is read back as such.
     */
    override fun createFromParcel(parcel: Parcel): PendingManualVerification = PendingManualVerification(parcel.readString()!!)

    override fun newArray(size: Int): Array<PendingManualVerification?> = arrayOfNulls(size)

}
