/*
 * A LoginEvent subtype wrapping a UserUIModel; as a data class, two instances are equal when their
 * users are equal.
 */
package com.brarilia.brarilia.login.viewmodel.state

import com.brarilia.brarilia.login.model.UserUIModel

data class Success(
    val user: UserUIModel
) : LoginEvent()
