package com.co.talvator.model

/**
 * Result of an executed transaction operation.
 *
 * @param R data Type of transaction result.
 */
sealed class TransactionResult<out R> {
    class Successful<out T>(val data: T) : TransactionResult<T>()

    /**
     * Nothing as the type argument lets Failure stand for any TransactionResult<R>.
     */
    class Failure(val error: Exception) : TransactionResult<Nothing>()
}
