/*
 * Parcelable display model for one transaction product line; the values are strings, and only
 * bonusDiscount may be null.
 */
package com.brarilia.brarilia.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionProductUIModel(
    val name: String,
    val gallons: String,
    val retailPrice: String,
    val brariliaPrice: String,
    val total: String,
    val isInNetwork: Boolean,
    val bonusDiscount: String?
) : Parcelable
