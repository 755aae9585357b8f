/*
 * Maps driver range codes to DriverRangeEntity subclasses, each carrying its code plus a title and
 * a description string resource. The code constants are public, so other code can compare against
 * the same strings.
 */
package com.brarilia.brarilia.domain.account.repository.datasource

import com.brarilia.brarilia.common.R
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity

const val LOCAL = "local"

const val REGIONAL = "regional"

/**
 * The National range is sent and matched as this code, not as its class name.
 */
const val NATIONAL = "over_the_road"

const val UNKNOWN = "unknown"

class DriverRangeTypes {

    class Local : DriverRangeEntity(
        LOCAL,
        R.string.title_range_local,
        R.string.title_less_than_500_miles
    )

    class Regional : DriverRangeEntity(
        REGIONAL,
        R.string.title_range_regional,
        R.string.title_less_than_1000_miles
    )

    class National : DriverRangeEntity(
        NATIONAL,
        R.string.title_range_national,
        R.string.title_across_the_country
    )

    class Unknown : DriverRangeEntity(
        UNKNOWN,
        R.string.title_range_unknown,
        R.string.title_range_unknown
    )

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Local" or any unknown code returns Unknown,
         * whose title and description are the same resource. Every call builds a new instance.
         */
        fun getDriverType(driverType: String): DriverRangeEntity {
            return when (driverType) {
                LOCAL -> Local()
                REGIONAL -> Regional()
                NATIONAL -> National()
                else -> Unknown()
            }
        }
    }
}
