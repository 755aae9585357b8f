package com.brarilia.brarilia.checkout.mapper

/** The 3DS section's content mapper under the name the checkout's Koin definition builds it by. */
typealias AuthenticationSectionMapper = PayloadToAuthenticationSectionContent
