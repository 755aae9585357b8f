package com.brarilia.brarilia.location.model

/**
 * The Anywhere shortcut row; one instance, matched by equality in the adapter.
 */
object AnywhereModel : LocationModel() {
    override fun getDisplayName(): String = "anywhere"

    override fun toString(): String = "Anywhere"
}
