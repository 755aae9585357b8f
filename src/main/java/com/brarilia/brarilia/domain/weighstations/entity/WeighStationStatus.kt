/*
 * Possible states a weigh station update can report, including missing data.
 */
package com.brarilia.brarilia.domain.weighstations.entity

enum class WeighStationStatus {
    CLOSED,
    ACTIVELY_MONITORED,
    OPEN,
    NO_DATA
}
