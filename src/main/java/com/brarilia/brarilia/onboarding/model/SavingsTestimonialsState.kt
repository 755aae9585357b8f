/*
 * UI state of the savings testimonials: Empty, or Shown with a list whose entries may be null.
 * There is no loading case.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

sealed class SavingsTestimonialsState : Parcelable {

    @Parcelize
    data object Empty : SavingsTestimonialsState(), Parcelable

    @Parcelize
    data class Shown(
        val data: ArrayList<SavingsTestimonialsModel?>
    ) : SavingsTestimonialsState(), Parcelable
}
