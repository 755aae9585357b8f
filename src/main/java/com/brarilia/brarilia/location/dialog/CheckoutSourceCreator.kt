/*
 * Rebuilds the Source.Checkout singleton from a parcel, reading past one int and returning the
 * same object whatever that int holds.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Parcel
import android.os.Parcelable

class CheckoutSourceCreator : Parcelable.Creator<Source.Checkout> {

    override fun createFromParcel(parcel: Parcel): Source.Checkout {
        return parcel.run {
            readInt() // the stored int is not needed
            Source.Checkout
        }
    }

    override fun newArray(size: Int): Array<Source.Checkout?> = arrayOfNulls(size)
}
