/*
 * Defines a closed hierarchy of failures, each a Throwable, that Result.Failure carries through
 * the domain layer. Every subclass fixes whether its text may be shown to a user: only RemoteError
 * always sets isPresentable to true, InternalError and ServerError let the caller choose with a
 * default of false, and the rest are always false. descriptionAsMap turns an error into key-value
 * pairs, and RemoteError and ServerError override it to add their own fields. shouldBeIgnored
 * singles out the cancelled-job case as the one failure to skip.
 */
package com.brarilia.brarilia.domain.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaSource

sealed class Error(
    isPresentable: Boolean,
    override val message: String? = null,
    cause: Throwable? = null
) : Throwable(cause = cause) {

    private val presentable = isPresentable

    fun isPresentable(): Boolean = presentable

    /**
     * Falls back to the cause's message when no message was given, and returns null when neither
     * exists.
     */
    fun description() = message ?: cause?.message

    /**
     * The base map holds the message and the cause's full stack trace as text, with null for
     * either one when it is absent.
     */
    open fun descriptionAsMap(): Map<String, Any?> = mapOf(
        MESSAGE to message,
        CAUSE to cause?.stackTraceToString()
    )
    /**
     * No message is passed up, so MESSAGE always maps to null in this map; the details travel in
     * responseCode, messages and causes instead.
     */
    class RemoteError(
        val responseCode: Int = 1,
        val causes: HashMap<String, List<String>>? = null,
        val messages: List<String>? = null
    ) : Error(isPresentable = true) {

        override fun descriptionAsMap() = mapOf(
            MESSAGE to message,
            "responseCode" to responseCode,
            "messages" to messages,
            "causes" to causes,
        )
    }

    class BusinessLogicError(val state: ErrorState) : Error(isPresentable = false)

    class DataStorageError(message: String? = null, cause: Exception? = null) :
        Error(isPresentable = false, message, cause)

    class PoorConnectionError(cause: Throwable? = null) :
        Error(isPresentable = false, cause = cause)

    class InternalError(
        val state: ErrorState? = null,
        message: String? = null,
        cause: Exception? = null,
        isPresentable: Boolean = false
    ) : Error(isPresentable = isPresentable, message = message, cause = cause)

    class UnhandledError(cause: Exception? = null) : Error(isPresentable = false, cause = cause)

    class SessionExpiredError(cause: Throwable? = null) : Error(isPresentable = false, cause = cause)

    class ServerError(
        val code: Int = 1,
        message: String? = null,
        isPresentable: Boolean = false,
        cause: Throwable? = null,
        val info: Map<String, Any?>? = null,
    ) : Error(isPresentable, message, cause) {
        /**
         * Unlike RemoteError's map, this one keeps the cause's stack trace next to the code and
         * the extra info.
         */
        override fun descriptionAsMap() = mapOf(
            MESSAGE to message,
            "code" to code,
            CAUSE to cause?.stackTraceToString(),
            "info" to info,
        )

        companion object {
            const val UNPROCESSABLE_ENTITY = 422
            const val SESSION_EXPIRED = 622
            // Puts the code and the body, serialized back to JSON text by a new Gson, into the
            // message; for example, code 500 gives a message whose second line reads "Response
            // code: 500".
            fun createNonSpecifiedError(code: Int, body: JsonObject) = ServerError(
                code = code,
                message = "Cause: Non specified error response\nResponse code: $code\nBody: ${
                    Gson().toJson(
                        body
                    )
                }",
                isPresentable = false,
            )
        }
    }

    class TwoFaError(val source: TwoFaSource) : Error(isPresentable = false)

    data object CancelledJobError : Error(isPresentable = false)

    class CardUnlockError(val maxAttempts: Int) : Error(isPresentable = false)

    class DriverBlacklistedError : Error(isPresentable = false)

    /**
     * True only for CancelledJobError; every other subclass counts as a real failure.
     */
    fun shouldBeIgnored(): Boolean = this is CancelledJobError

    companion object {
        const val BAD_RESPONSE = "Bad response"
    }
}

/**
 * Map keys shared by the base descriptionAsMap and its overrides.
 */
private const val CAUSE = "cause"

private const val MESSAGE = "message"
