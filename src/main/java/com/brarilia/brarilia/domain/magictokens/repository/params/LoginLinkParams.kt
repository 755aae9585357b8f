/*
 * Login link target; email and phone both default to null.
 */
package com.brarilia.brarilia.domain.magictokens.repository.params

data class LoginLinkParams(val email: String? = null, val phone: String? = null)
