package com.brarilia.brarilia.fuelcodes.fragment

/**
 * The Purchases tab's host: the tab's empty state sends the driver to find fuel.
 */
interface TransactionFragmentListener {
    fun selectFindFuelTab()
}
