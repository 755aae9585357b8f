/*
 * Closed set of field-validation failures, each carrying a description text, so callers can branch
 * on Email, InviteCode or Unknown.
 */
package com.brarilia.brarilia.domain.account.usecase

sealed class FieldCheckError(val description: String) {
    class Email(description: String) : FieldCheckError(description)
    class InviteCode(description: String) : FieldCheckError(description)
    class Unknown(description: String) : FieldCheckError(description)
}
