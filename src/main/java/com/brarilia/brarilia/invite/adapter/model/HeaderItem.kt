/*
 * A header row identified by its name: equal names give equal items and equal hashes.
 */
package com.brarilia.brarilia.invite.adapter.model

class HeaderItem(val name: String) : InviteDriverListItem() {

    override fun equals(other: Any?): Boolean = other is HeaderItem && other.name == name

    override fun hashCode(): Int = name.hashCode()
}
