package com.brarilia.brarilia.login.viewmodel.state

/** The first stage of the progressive sign-up is being saved. */
object SignUpLoadingState : ResultState()
