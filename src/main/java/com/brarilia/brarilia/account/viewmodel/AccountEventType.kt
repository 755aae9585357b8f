package com.brarilia.brarilia.account.viewmodel

/** The outcome of an account change (StatusMessage.state). */
enum class AccountEventType {
    USER_ACCOUNT_UPDATED,
    USER_ACCOUNT_ERROR,
    SESSION_EXPIRED,
}
