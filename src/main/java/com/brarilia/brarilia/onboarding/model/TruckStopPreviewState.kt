/*
 * UI state of truck stop previews: either Empty, or Shown with TruckStopsPreviewModel items, which
 * may be null, in an ArrayList.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

sealed class TruckStopPreviewState : Parcelable {

    @Parcelize
    data object Empty : TruckStopPreviewState(), Parcelable

    @Parcelize
    data class Shown(
        val data: ArrayList<TruckStopsPreviewModel?>
    ) : TruckStopPreviewState(), Parcelable
}
