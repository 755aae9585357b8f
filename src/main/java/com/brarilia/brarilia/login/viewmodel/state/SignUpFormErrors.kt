package com.brarilia.brarilia.login.viewmodel.state

/** The first check of the sign-up form that failed, in the order the form checks them. */
object EmptyFirstNameError : LoginEvent()

object EmptyLastNameError : LoginEvent()

object EmptyEmailError : LoginEvent()

object WrongEmailError : LoginEvent()

object WrongPhoneNumberError : LoginEvent()

object EmptyPasswordError : LoginEvent()

object ShortPasswordError : LoginEvent()

object EmptyDriverTypeError : LoginEvent()

/** Every field of the sign-up form holds a value, or one is still missing. */
object FormValidState : LoginEvent()

object FormInvalidState : LoginEvent()
