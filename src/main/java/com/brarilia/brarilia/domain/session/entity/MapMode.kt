/*
 * Three map modes; Parcelize makes each one passable through a Bundle or Intent.
 */
package com.brarilia.brarilia.domain.session.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MapMode: Parcelable {
    FUEL, PARK, WEIGH
}
