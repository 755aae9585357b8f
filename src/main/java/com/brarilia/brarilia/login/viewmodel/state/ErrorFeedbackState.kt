/*
 * A ResultState subtype that carries one error message string for feedback.
 */
package com.brarilia.brarilia.login.viewmodel.state

class ErrorFeedbackState(val message: String) : ResultState()
