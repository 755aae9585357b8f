/*
 * Models the rows of the recommendations list. There is one header carrying the search radius and
 * an optional pilot truck stop, and there are truck stop rows tagged with the group they belong
 * to. Both row classes define value equality by hand, so rows built from equal data compare equal.
 */
package com.brarilia.brarilia.recommendations.adapter.model

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class RecommendationsListItem {

    class HeaderItem(
        val radius: Int,
        val pilot: TruckStopUIModel? = null
    ) : RecommendationsListItem() {

        /**
         * Equality looks at both radius and pilot, so headers with different radius values differ.
         */
        override fun equals(other: Any?): Boolean {
            if (other is HeaderItem) {
                return other.radius == this.radius && other.pilot == this.pilot
            }

            return false
        }

        override fun hashCode(): Int {
            // The hash uses only pilot. Headers that differ only in radius share a hash but still
            // compare unequal, and equal headers always hash alike.
            return pilot.hashCode()
        }

    }

    class TruckStopItem(
        val truckStop: TruckStopUIModel,
        val type: Type
    ) : RecommendationsListItem() {

        enum class Type {
            HIGHLIGHTED,
            BEEN_HERE,
            POPULAR,
            REMAINING
        }

        override fun equals(other: Any?): Boolean {
            if (other is TruckStopItem) {
                return other.truckStop == this.truckStop && other.type == this.type
            }

            return false
        }

        override fun hashCode(): Int {
            var result = truckStop.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

    }

}
