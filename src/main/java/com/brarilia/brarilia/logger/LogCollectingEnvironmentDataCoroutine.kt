/*
 * Gathers session, payment and network details for one log entry and sends them out with the
 * caller's message. collect queries four use cases in turn and turns each failed or empty result
 * into a placeholder string. It then builds a map from the caller's extras, these details and any
 * error fields. A copy with the access token masked is printed, written to logcat and, depending
 * on level and tool, sent on, while Embrace receives only the original extras. Each instance holds
 * the inputs for one entry, and AppLoggerImpl creates one per call and runs collect on an IO
 * coroutine.
 */
package com.brarilia.brarilia.logger

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.brarilia.brarilia.common.network.ConnectedState
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity

class LogCollectingEnvironmentDataCoroutine(
    private val logger: AppLoggerImpl,
    private val extras: Map<String, Any?>?,
    private val caller: StackTraceElement?,
    private val error: Error?,
    private val level: AppLogger.Level,
    private val message: String,
    private val tool: AppLogger.LoggingTool,
) {

    /**
     * The four use cases are awaited one after another, so a slow one delays the whole entry. Any
     * non-Success result is treated as missing data instead of stopping the entry.
     */
    suspend fun collect() {
        val getCurrentUserResponse = logger.loggerDependencies.getCurrentUserSessionUseCase.getResult()
        val currentUser = if (getCurrentUserResponse is Result.Success) {
            getCurrentUserResponse.data
        } else {
            null
        }

        val getDefaultPaymentMethodResponse = logger.loggerDependencies.getDefaultPaymentMethodUseCase.getResult()
        val defaultPaymentMethodJson = if (getDefaultPaymentMethodResponse is Result.Success) {
            Gson().toJsonTree(getDefaultPaymentMethodResponse.data)
        } else {
            // A failed lookup reads "Not available" when no user was loaded and "Not defined" when
            // a user exists. For example, a logged-in user whose default payment method lookup
            // fails is logged as "Not defined".
            JsonPrimitive(
                if (currentUser == null) {
                    "Not available"
                } else {
                    "Not defined"
                },
            )
        }

        val getAccessTokenResponse = logger.loggerDependencies.getSessionCredentialsUseCase.getResult()
        val accessToken = if (getAccessTokenResponse is Result.Success) {
            getAccessTokenResponse.data?.access
        } else {
            null
        }

        val getPaymentMethodsResponse = logger.loggerDependencies.getAllPaymentMethodsUseCase.getResult()
        val paymentMethodsJson = if (getPaymentMethodsResponse is Result.Success) {
            val paymentMethods = getPaymentMethodsResponse.data
            // A successful but empty list always becomes "Not defined", whatever the user.
            // Otherwise each method becomes its own Gson tree inside one JSON array.
            if (paymentMethods.isNotEmpty()) {
                val jsonArray = JsonArray()
                paymentMethods.forEach {
                    jsonArray.add(
                        Gson().toJsonTree(it),
                    )
                }
                jsonArray
            } else {
                JsonPrimitive("Not defined")
            }
        } else {
            JsonPrimitive(
                if (currentUser == null) {
                    "Not available"
                } else {
                    "Not defined"
                },
            )
        }

        // Collect all data
        val data = extras?.toMutableMap() ?: mutableMapOf()

        // These keys are set after the extras are copied, so an extras entry named stackTrace,
        // accessToken or userInfo is overwritten. A null caller yields the text "null:null null".
        data["stackTrace"] = "${caller?.fileName}:${caller?.lineNumber} ${caller?.className}"

        // data keeps the real token, and only printableData, built below, masks it.
        data["accessToken"] = if (accessToken.isNullOrBlank()) {
            "Not available"
        } else {
            accessToken
        }

        data["userInfo"] = currentUser?.let { com.facebook.appevents.internal.d.g0(it) } ?: "Not available"
        data["defaultPaymentMethod"] = com.facebook.appevents.internal.d.g0(defaultPaymentMethodJson)
        data["paymentMethods"] = com.facebook.appevents.internal.d.g0(paymentMethodsJson)
        data["isConnected"] = logger.loggerDependencies.networkConnectivityChecker.connectionState is ConnectedState
        data["ipv6"] = logger.loggerDependencies.networkConnectivityChecker.ipv6Address ?: "Not available"

        // Add error to data
        if (error != null) {
            // error.type holds the Error object itself, so its string form is what gets printed.
            data["error.type"] = error
            data["error.message"] = error.message ?: "Not available"

            val cause = error.cause
            data["error.cause"] = cause?.javaClass?.simpleName ?: "Not available"
            // The cause's message is used first, then its localized message, then the placeholder.
            data["error.causeMessage"] = cause?.message ?: cause?.localizedMessage ?: "Not available"

            val additionalErrorInfo = mutableMapOf<String, Any?>()
            // Type-specific fields go into a separate map that is merged last, so they overwrite
            // any earlier keys with the same names. For example, a RemoteError with responseCode
            // 404 and null causes and messages adds only error.responseCode=404.
            when (error) {
                is Error.RemoteError -> {
                    additionalErrorInfo["error.responseCode"] = error.responseCode
                    error.causes?.let {
                        additionalErrorInfo["error.causes"] = it
                    }
                    error.messages?.let {
                        additionalErrorInfo["error.messages"] = it
                    }
                }
                is Error.BusinessLogicError -> {
                    additionalErrorInfo["error.state"] = error.state.javaClass.simpleName
                    additionalErrorInfo["error.state.content"] = error.state
                }
                is Error.ServerError -> {
                    additionalErrorInfo["error.responseCode"] = error.code
                    error.info?.let {
                        additionalErrorInfo["error.info"] = it
                    }
                }
                else -> {}
            }
            data.putAll(additionalErrorInfo)
        }

        // The access token is kept out of the console, logcat and remote logging output
        val printableData = data.toMutableMap()
        // Masking happens only when a real token was found, since otherwise the entry already
        // reads "Not available".
        if (!accessToken.isNullOrBlank()) {
            printableData["accessToken"] = "***"
        }

        println("$printableData")

        Log.i("AppLogger", "$printableData")
        // Embrace receives the original extras, not printableData, so the collected fields reach
        // only the console, logcat and the other reporter.
        when (level) {
            AppLogger.Level.WARNING -> {
                when (tool) {
                    AppLogger.LoggingTool.ALL -> {
                        Embrace.getInstance().logMessage(message, Severity.WARNING, extras)
                        com.rollbar.android.a.i().n(message, null, printableData)
                    }

                    AppLogger.LoggingTool.ROLLBAR -> {
                        com.rollbar.android.a.i().n(message, null, printableData)
                    }

                    AppLogger.LoggingTool.EMBRACE -> {
                        Embrace.getInstance().logMessage(message, Severity.WARNING, extras)
                    }
                }
            }

            AppLogger.Level.ERROR -> {
                when (tool) {
                    AppLogger.LoggingTool.ALL -> {
                        Embrace.getInstance().logMessage(message, Severity.ERROR, extras)
                        com.rollbar.android.a.i().a(message, null, printableData)
                    }

                    AppLogger.LoggingTool.ROLLBAR -> {
                        com.rollbar.android.a.i().a(message, null, printableData)
                    }

                    AppLogger.LoggingTool.EMBRACE -> {
                        Embrace.getInstance().logMessage(message, Severity.ERROR, extras)
                    }
                }
            }

            // INFO ignores the tool and goes only to Embrace, and any other level is only printed
            // and written to logcat.
            AppLogger.Level.INFO -> {
                Embrace.getInstance().logMessage(message, Severity.INFO, extras)
            }

            else -> {}
        }
    }
}
