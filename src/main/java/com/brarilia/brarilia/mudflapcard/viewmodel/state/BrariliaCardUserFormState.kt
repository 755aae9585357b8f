package com.brarilia.brarilia.mudflapcard.viewmodel.state

sealed class BrariliaCardUserFormState{
    object Enabled : BrariliaCardUserFormState()
    object Disabled : BrariliaCardUserFormState()
    object Loading : BrariliaCardUserFormState()
    object Success : BrariliaCardUserFormState()
    /**
     * Unlike BrariliaCardFormState.Failure, this message is required and never null.
     */
    class Failure(val message: String) : BrariliaCardUserFormState()
}
