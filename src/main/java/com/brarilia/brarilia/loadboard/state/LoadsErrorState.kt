/*
 * Search failure state; changeSort fills message from errorManager's reported error.
 */
package com.brarilia.brarilia.loadboard.state

class LoadsErrorState(val message: String) : LoadedState()
