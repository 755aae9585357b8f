package com.brarilia.brarilia.navigation.viewmodel.state

/** The driver is signed in: the purchases tab shows the driver's purchases. */
object DefaultNavigationState : NavigationViewStateBase()
