/*
 * Found carries the modal copy text, while NotFound carries a userName instead.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel.state

sealed class WaitingListModalCopyState {
    class Found(val copy: String) : WaitingListModalCopyState()
    class NotFound(val userName: String) : WaitingListModalCopyState()
}
