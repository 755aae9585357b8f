/*
 * Wraps one optional identifier string in braze, which is null by default.
 */
package com.brarilia.brarilia.domain.account.entity

data class BrazeServiceId(val braze: String? = null)
