package com.brarilia.brarilia.dashboard.fragment.viewsection

/**
 * The card shipment panel's hidden state: no issued card of an active fleet member.
 */
object EmptyCardState : _COROUTINE.a() {
    override fun toString(): String = "Hidden"
}
