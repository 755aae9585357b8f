/*
 * A ResultState subtype holding a single warning message, a sibling of ErrorFeedbackState.
 */
package com.brarilia.brarilia.login.viewmodel.state

class WarningState(val message: String) : ResultState()
