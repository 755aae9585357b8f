package com.brarilia.brarilia.navigation.viewmodel.state

/** No driver is signed in: the purchases tab sends the driver to sign up. */
object SignedInState : NavigationViewStateBase()
