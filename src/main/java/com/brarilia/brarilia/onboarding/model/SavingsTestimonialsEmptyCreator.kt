/*
 * Turns a parcel back into the single Empty savings-testimonials state and makes null-filled
 * arrays for it.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcel
import android.os.Parcelable

class SavingsTestimonialsEmptyCreator : Parcelable.Creator<SavingsTestimonialsState.Empty> {

    override fun createFromParcel(parcel: Parcel): SavingsTestimonialsState.Empty {
        // Value unused; read only to step past it.
        parcel.readInt()
        return SavingsTestimonialsState.Empty
    }

    override fun newArray(size: Int): Array<SavingsTestimonialsState.Empty?> {
        return arrayOfNulls(size)
    }
}
