/*
 * Session error states, with SessionExpired as the only case, a singleton.
 */
package com.brarilia.brarilia.domain.session.usecase.error

import com.brarilia.brarilia.domain.base.ErrorState

sealed class SessionErrorState : ErrorState {
    data object SessionExpired : SessionErrorState()
}
