package com.brarilia.brarilia.navigation.viewmodel.state

/** No pending reservation: the stalker unit is cleared. */
object NavigationEventEmpty : NavigationViewStateHolder()
