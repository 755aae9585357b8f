package com.brarilia.brarilia.spendaccount.onboarding.adapter

/**
 * A row of the card shipping choice: its title, the address it stands for and whether it is the
 * one chosen. The owner's address starts chosen.
 */
open class AddressEntry(val title: String, val details: String?, var isChecked: Boolean) {
    operator fun component1() = title

    operator fun component2() = details

    operator fun component3() = isChecked
}
