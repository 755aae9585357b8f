/*
 * Runs a request and turns any thrown Exception into an InternalError failure that keeps it as the
 * cause.
 */
package com.brarilia.brarilia.data.base

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result

fun <T> performDataOperation(request: () -> Result<T>): Result<T> = try {
    request.invoke()
} catch (e: Exception) {
    Result.Failure(Error.InternalError(cause = e))
}
