// Stand-in for the Zendesk SDK's result callbacks (zendesk.messaging:messaging-android, not served).
package zendesk.android

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback<E> {
    fun onFailure(error: E)
}
