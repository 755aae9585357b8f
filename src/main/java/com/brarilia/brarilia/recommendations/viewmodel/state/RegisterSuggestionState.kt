/*
 * Defines the states the suggestion registration flow posts. Failure carries the error handler's
 * message, and WrongInput marks contact text that is neither an email nor a cell phone.
 */
package com.brarilia.brarilia.recommendations.viewmodel.state

sealed class RegisterSuggestionState {
    object Loading : RegisterSuggestionState()

    object Success : RegisterSuggestionState()
    object WrongInput : RegisterSuggestionState()
    object SessionNotFound : RegisterSuggestionState()

    class Failure(val message: String) : RegisterSuggestionState()
}
