/*
 * Rebuilds the PendingVerification warning type from a parcel, always returning its single object
 * instance.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog.WarningType.PendingVerification

/**
 * PendingVerificationCreator is required for Parcelable creation and class passing.
 */
class PendingVerificationCreator : Parcelable.Creator<PendingVerification> {

    override fun createFromParcel(parcel: Parcel): PendingVerification {
        // Reads one int and discards it, which moves the parcel position past it.
        parcel.readInt()
        return PendingVerification
    }

    override fun newArray(size: Int): Array<PendingVerification?> = arrayOfNulls(size)
}
