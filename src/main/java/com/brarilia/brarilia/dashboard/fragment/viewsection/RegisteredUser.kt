/*
 * Holds a salutation value, the user's model and whether the card FAQ must be shown.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.brarilia.brarilia.login.model.UserUIModel

data class RegisteredUser(
    val salutation: Int,
    val user: UserUIModel,
    val brariliaCardFaqRequired: Boolean,
) : androidx.work.impl.model.f()
