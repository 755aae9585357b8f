/*
 * Models the three outcomes of logging out; only success carries a guest model.
 */
package com.brarilia.brarilia.settings.viewmodel.state

import com.brarilia.brarilia.account.model.GuestUIModel

sealed class LogOutState {
    object Loading : LogOutState()
    class Successful(
        val guest: GuestUIModel
    ) : LogOutState()
    object Failed : LogOutState()
}
