/*
 * A logged signup event whose params hold the user's full name and email.
 */
package com.brarilia.brarilia.analytics

class SignupEvent(fullName: String, email: String) : LoggedAnalyticsEvent(
    "Signup",
    null,
    mapOf("name" to fullName, "email" to email),
    4
)
