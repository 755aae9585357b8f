/*
 * Pairs an AccountEventType with a message that can be empty; it is constructible only inside this
 * module.
 */
package com.brarilia.brarilia.account.viewmodel

class StatusMessage internal constructor(
    val state: AccountEventType,
    val message: String
)
