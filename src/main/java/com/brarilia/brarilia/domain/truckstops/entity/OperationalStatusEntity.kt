/*
 * The out-of-fuel check returns true for PAUSED_BUT_VISIBLE, the only status defined.
 */
package com.brarilia.brarilia.domain.truckstops.entity

enum class OperationalStatusEntity {
    PAUSED_BUT_VISIBLE;
    val isOutOfFuel get() = this == PAUSED_BUT_VISIBLE
}
