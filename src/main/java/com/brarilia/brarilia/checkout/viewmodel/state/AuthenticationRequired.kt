/*
 * A CheckoutState subtype that pairs a user id with authentication section content.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.domain.checkout.entity.AuthenticationSectionContent

internal class AuthenticationRequired(
    val userId: String,
    val content: AuthenticationSectionContent,
): CheckoutState()
