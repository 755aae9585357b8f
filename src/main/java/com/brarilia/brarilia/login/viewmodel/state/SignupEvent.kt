package com.brarilia.brarilia.login.viewmodel.state

/** Outcomes of the progressive sign-up's account creation. */
abstract class SignupEvent
