/*
 * Lists the two states a registration can carry in status.
 */
package com.brarilia.brarilia.domain.mudflapcard.entity

enum class BrariliaCardRegistrationStatusEntity {
    WAITLISTED, OPTED_IN
}
