/*
 * Wraps one authentication section content value in a subtype of the shared base type.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.domain.checkout.entity.AuthenticationSectionContent

class AuthenticationDestination(val content: AuthenticationSectionContent) : com.facebook.appevents.h()
