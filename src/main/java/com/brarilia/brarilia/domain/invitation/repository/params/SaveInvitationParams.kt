/*
 * Input for InvitationsRepository.save; only name is required, the rest default to null.
 */
package com.brarilia.brarilia.domain.invitation.repository.params

data class SaveInvitationParams(val name: String, val phone: String? = null, val email: String? = null, val message: String? = null)
