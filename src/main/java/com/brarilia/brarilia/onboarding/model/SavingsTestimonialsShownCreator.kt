/*
 * Rebuilds a Shown savings-testimonials state from a parcel holding an entry count, then for each
 * entry a presence flag followed, when nonzero, by that model's fields.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class SavingsTestimonialsShownCreator : Parcelable.Creator<SavingsTestimonialsState.Shown> {

    override fun createFromParcel(parcel: Parcel): SavingsTestimonialsState.Shown {
        val length = parcel.readInt()
        val arrayList = ArrayList<SavingsTestimonialsModel?>(length)
        for (i in 0 until length) {
            // A flag of 0 stores null, so count 3 with flags 1, 0 and 1 yields [model, null,
            // model].
            arrayList.add(
                if (parcel.readInt() == 0) null else parcelableCreator<SavingsTestimonialsModel>().createFromParcel(parcel)
            )
        }
        return SavingsTestimonialsState.Shown(arrayList)
    }

    override fun newArray(size: Int): Array<SavingsTestimonialsState.Shown?> {
        return arrayOfNulls(size)
    }
}
