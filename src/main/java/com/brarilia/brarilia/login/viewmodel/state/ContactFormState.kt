/*
 * A SignupEvent subtype holding the name, email and message of a contact form.
 */
package com.brarilia.brarilia.login.viewmodel.state

class ContactFormState(
    val name: String,
    val email: String,
    val message: String
) : SignupEvent()
