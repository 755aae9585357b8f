/*
 * UI state of the referral sources list: Loading, Empty, or Shown with its items. Parcelable, so
 * it can be put in a Bundle.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

sealed class ReferralSourcesState : Parcelable {

    @Parcelize
    data object Loading : ReferralSourcesState(), Parcelable

    @Parcelize
    data object Empty : ReferralSourcesState(), Parcelable

    @Parcelize
    data class Shown(
        val data: ArrayList<ReferralSourcesModel?>
    ) : ReferralSourcesState(), Parcelable
}
