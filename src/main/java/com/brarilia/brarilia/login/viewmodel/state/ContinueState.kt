package com.brarilia.brarilia.login.viewmodel.state

/** Sign-in or sign-up has been submitted and is running; the form waits behind the loader. */
object ContinueState : LoginEvent()
