/*
 * Filter state holding a message; as a data class, equal messages compare equal.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

data class Failed(val message: String) : FuelSearchFilter()
