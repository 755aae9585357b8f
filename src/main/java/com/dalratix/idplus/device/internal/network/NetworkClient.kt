package com.dalratix.idplus.device.internal.network

import java.util.concurrent.Executors

/** One call to the device service. */
internal interface NetworkRequest<T> {
    fun execute(): T
}

/** A failed call: the HTTP status when the server answered, else null. */
internal class NetworkError(val statusCode: Int?, message: String?) : Exception(message)

/** Runs requests off the caller's thread and reports each outcome once. */
internal object NetworkClient {
    private val executor = Executors.newSingleThreadExecutor()

    fun <T> send(request: NetworkRequest<T>, onSuccess: (T) -> Unit, onFailure: (NetworkError) -> Unit) {
        executor.execute {
            val result = try {
                request.execute()
            } catch (e: NetworkError) {
                onFailure(e); return@execute
            } catch (e: Exception) {
                onFailure(NetworkError(null, e.message)); return@execute
            }
            onSuccess(result)
        }
    }
}
