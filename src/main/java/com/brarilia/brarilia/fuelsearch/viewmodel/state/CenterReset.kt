package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * The map's camera goes back to its default center.
 */
object CenterReset : FuelSearchEffect()
