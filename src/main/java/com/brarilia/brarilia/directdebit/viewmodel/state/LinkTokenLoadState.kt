/*
 * Sealed set of outcomes for loading a link token; Success carries the token, Failure a message.
 */
package com.brarilia.brarilia.directdebit.viewmodel.state

sealed class LinkTokenLoadState {

    object Loading : LinkTokenLoadState()

    class Success(val token : String) : LinkTokenLoadState()

    class Failure(val message: String) : LinkTokenLoadState()

    object NoSessionFound : LinkTokenLoadState()

}
