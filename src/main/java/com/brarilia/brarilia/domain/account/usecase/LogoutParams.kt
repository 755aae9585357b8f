/*
 * Holds logout options; resetDefaultEnvironment is false unless set.
 */
package com.brarilia.brarilia.domain.account.usecase

data class LogoutParams(
    val resetDefaultEnvironment: Boolean = false
)
