/*
 * Language update progress; success carries the language string and failure a non-null message.
 */
package com.brarilia.brarilia.account.viewmodel.state

// Languages
sealed class UpdateLanguageState {
    object Loading: UpdateLanguageState()
    class Success(val language: String): UpdateLanguageState()
    class Failure(val message: String): UpdateLanguageState()
}
