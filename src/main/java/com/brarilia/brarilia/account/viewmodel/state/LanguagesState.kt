/*
 * Languages lookup result: a list of strings, or a failure whose message may be null.
 */
package com.brarilia.brarilia.account.viewmodel.state

sealed class LanguagesState {
    class Found(val languages: List<String>) : LanguagesState()
    class Failure(val message: String? = null) : LanguagesState()
}
