/*
 * Either a plain save, or a reconnect carrying an item id and same-day flag.
 */
package com.brarilia.brarilia.payment.model

sealed class LinkBankAccountOption {

    // MARK: - Action

    object Save : LinkBankAccountOption()

    class Reconnect(val itemId: String = "", val isSameDay: Boolean = false) : LinkBankAccountOption()
}
