/*
 * Turns a map of sign-up error causes, keyed by field name, into one FieldCheckError per entry,
 * keeping each field's first message.
 */
package com.brarilia.brarilia.domain.account.usecase

import java.util.HashMap

object ProcessSignUpErrors {
    fun process(causes: HashMap<String, List<String>>, messages: List<String>?): List<FieldCheckError> =
        causes.map { (key, value) ->
            when (key) {
                "email" -> FieldCheckError.Email(value.firstOrNull().orEmpty())
                "invite_code" -> FieldCheckError.InviteCode(value.firstOrNull().orEmpty())
                else -> {
                    // For other keys the first general message wins over the field's own; if
                    // neither exists the message is empty.
                    val errorMessage = messages?.firstOrNull() ?: value.firstOrNull()
                    FieldCheckError.Unknown(errorMessage.orEmpty())
                }
            }
        }
}
