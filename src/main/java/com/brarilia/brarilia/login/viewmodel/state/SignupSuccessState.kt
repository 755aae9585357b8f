/*
 * A SignupEvent subtype wrapping a UserUIModel; unlike Success, it has no data-class equality.
 */
package com.brarilia.brarilia.login.viewmodel.state

import com.brarilia.brarilia.login.model.UserUIModel

class SignupSuccessState(
    val user: UserUIModel
) : SignupEvent()
