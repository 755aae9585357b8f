package com.brarilia.brarilia.dashboard.fragment.viewsection

/**
 * The contact-support banner's hidden state.
 */
object ContactSupportDisabledState : org.koin.core.instance.c() {
    override fun toString(): String = "Hidden"
}
