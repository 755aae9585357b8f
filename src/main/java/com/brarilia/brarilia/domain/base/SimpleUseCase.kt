/*
 * Suspending use case contract that takes no parameters and returns a Result of R.
 */
package com.brarilia.brarilia.domain.base

interface SimpleUseCase<out R> : UseCase {
    suspend fun getResult(): Result<R>
}
