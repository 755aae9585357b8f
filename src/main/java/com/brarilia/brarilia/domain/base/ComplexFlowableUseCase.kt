/*
 * Use case contract that maps parameters to a Result wrapping a Flow of values.
 */
package com.brarilia.brarilia.domain.base

import kotlinx.coroutines.flow.Flow

interface ComplexFlowableUseCase<in P, out R> : UseCase {
    fun getResult(params: P): Result<Flow<R>>
}
