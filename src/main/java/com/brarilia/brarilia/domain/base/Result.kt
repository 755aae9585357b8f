/*
 * Sealed outcome type in which Failure carries an Error and Success carries data. The accessors
 * return null on the other branch, and isDataTrue is true only for a Success that holds the value
 * true.
 */
package com.brarilia.brarilia.domain.base

sealed class Result<out R> {
    class Failure(val error: Error) : Result<Nothing>()
    class Success<out T>(val data: T) : Result<T>()

    suspend fun runIfSuccess(block: suspend Success<R>.() -> Unit) {
        if (this is Success)
            block()
    }

    fun isDataTrue(): Boolean = getDataOrNull() == true

    fun getDataOrNull(): R? = (this as? Success<R>)?.data

    val dataOrNull: R? @JvmName("dataOrNull") get() = getDataOrNull()

    fun getErrorOrNull(): Error? = (this as? Failure)?.error
}
