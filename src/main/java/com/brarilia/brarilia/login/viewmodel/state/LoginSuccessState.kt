package com.brarilia.brarilia.login.viewmodel.state

import com.brarilia.brarilia.login.model.UserUIModel

/** Sign-in or sign-up succeeded for [user]. */
class LoginSuccessState(val user: UserUIModel) : LoginEvent()
