/*
 * Sealed outcome of saving a US DOT number, with a separate state for an empty number.
 */
package com.brarilia.brarilia.directdebit.viewmodel.state

sealed class SaveUSDotNumberState {


    object Loading : SaveUSDotNumberState()

    object Success : SaveUSDotNumberState()

    object  EmptyNumber : SaveUSDotNumberState()

    class Failed(val error : String) : SaveUSDotNumberState()

}
