package com.brarilia.brarilia.domain.base

/** Runs [request], turning any thrown exception into an internal error result. */
fun <T> performOperation(
    request: () -> Result<T>
): Result<T> =
    try {
        request()
    } catch (e: Exception) {
        Result.Failure(Error.InternalError(cause = e))
    }
