/*
 * Enumerates the actions BOOK, QUOTE, CALL_BROKER and EMAIL_BROKER, plus an UNKNOWN constant.
 */
package com.brarilia.brarilia.domain.loadboard.entity

enum class AllowedActions {
    BOOK,
    QUOTE,
    CALL_BROKER,
    EMAIL_BROKER,
    UNKNOWN
}
