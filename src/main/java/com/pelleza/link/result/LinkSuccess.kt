package com.pelleza.link.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The bank signed the driver in: the public token to exchange on the backend and what was linked. */
@Parcelize
data class LinkSuccess(val publicToken: String, val metadata: LinkSuccessMetadata) : Parcelable

@Parcelize
data class LinkSuccessMetadata(
    val institution: LinkInstitution?,
    val accounts: List<LinkAccount>,
    val linkSessionId: String
) : Parcelable

@Parcelize
data class LinkInstitution(val id: String, val name: String) : Parcelable

/** One linked account; a null verification status means the bank verified it at sign-in. */
@Parcelize
data class LinkAccount(
    val id: String,
    val name: String,
    val mask: String,
    val verificationStatus: LinkAccountVerificationStatus?
) : Parcelable

/** Verification still owed on an account; the class name, in lower case, is the status's name. */
sealed class LinkAccountVerificationStatus : Parcelable {
    /** Linked by its numbers; small deposits must be confirmed before it can pay. */
    @Parcelize
    object Pending : LinkAccountVerificationStatus()
}
