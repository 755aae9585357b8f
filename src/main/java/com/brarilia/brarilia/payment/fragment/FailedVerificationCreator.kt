/*
 * Rebuilds the FailedVerification warning type from a parcel, always returning its single object
 * instance.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog.WarningType.FailedVerification

/**
 * FailedVerificationCreator is required for Parcelable creation and class passing.
 */
class FailedVerificationCreator : Parcelable.Creator<FailedVerification> {

    override fun createFromParcel(parcel: Parcel): FailedVerification {
        // Reads one int and discards it, which moves the parcel position past it.
        parcel.readInt()
        return FailedVerification
    }

    override fun newArray(size: Int): Array<FailedVerification?> = arrayOfNulls(size)
}
