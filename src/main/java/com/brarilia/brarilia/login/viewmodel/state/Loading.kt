package com.brarilia.brarilia.login.viewmodel.state

/** The progressive sign-up is creating the account. */
object Loading : LoginEvent()
