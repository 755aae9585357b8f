/*
 * Suspending use case contract that maps parameters of type P to a Result of R.
 */
package com.brarilia.brarilia.domain.base

interface ComplexUseCase<in P, out R> : UseCase {
    suspend fun getResult(params: P): Result<R>
}
