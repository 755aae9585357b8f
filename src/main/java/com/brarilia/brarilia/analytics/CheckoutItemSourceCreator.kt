/*
 * Restores the CheckoutItem singleton from a parcel by reading and discarding one int, so every
 * parcel yields the same object, and newArray returns null-filled arrays.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable

import com.brarilia.brarilia.analytics.AnalyticEvent.TapAddBankAccount.Source.CheckoutItem

object CheckoutItemSourceCreator : Parcelable.Creator<CheckoutItem> {
    override fun createFromParcel(parcel: Parcel): CheckoutItem {
        parcel.readInt()
        return CheckoutItem
    }

    override fun newArray(size: Int): Array<CheckoutItem?> {
        return arrayOfNulls(size)
    }
}
