/*
 * A ViewState subtype holding the same user id and content pair as AuthenticationRequired.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.domain.checkout.entity.AuthenticationSectionContent

internal class AuthenticationSectionShown(
    val userId: String,
    val content: AuthenticationSectionContent,
): ViewState()
