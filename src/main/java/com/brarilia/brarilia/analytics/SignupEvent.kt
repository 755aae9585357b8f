package com.brarilia.brarilia.analytics

/**
 * Sends the full name and email unchanged as event params.
 */
class SignupEvent(fullName: String, email: String) : LoggedAnalyticsEvent(
    name = "Signup",
    params = mapOf("name" to fullName, "email" to email)
)
