/*
 * Phone verification steps kept in the session; registering a number sets NUMBER_REGISTERED.
 */
package com.brarilia.brarilia.domain.phoneverification.entity

enum class PhoneNumberVerificationState {
    NUMBER_REGISTERED,
    COMPLETED
}
