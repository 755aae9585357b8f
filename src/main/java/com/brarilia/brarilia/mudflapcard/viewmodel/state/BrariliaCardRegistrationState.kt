/*
 * This is the result of a registration lookup: Found wraps the registration entity, while NotFound
 * is a singleton with no data.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel.state

import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity

sealed class BrariliaCardRegistrationState {
    class Found(val registration: BrariliaCardRegistrationEntity) : BrariliaCardRegistrationState()
    object NotFound : BrariliaCardRegistrationState()
}
