/*
 * Carries the reference ID and UUID that together identify a document to verify.
 */
package com.brarilia.brarilia.domain.account.entity

data class DocVEntity(
    val referenceId: String,
    val uuid: String
)
