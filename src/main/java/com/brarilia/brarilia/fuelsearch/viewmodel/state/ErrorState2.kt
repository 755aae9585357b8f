package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * The recent stops or purchases could not be loaded.
 */
object ErrorState2 : FuelSearchBase()
