/*
 * A SignupEvent subtype that keeps name and email as properties; message is a constructor
 * parameter only.
 */
package com.brarilia.brarilia.login.viewmodel.state

class PartialContactFormState(
    val name: String,
    val email: String,
    message: String
) : SignupEvent()
