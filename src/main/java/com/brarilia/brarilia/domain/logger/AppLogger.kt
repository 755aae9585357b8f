/*
 * Declares the app's logging contract for errors, warnings, debug lines and environment-data
 * reports; every method except debug takes a tool, which defaults to ALL.
 */
package com.brarilia.brarilia.domain.logger

import com.brarilia.brarilia.domain.base.Error

interface AppLogger {

    fun error(
        exception: Throwable,
        message: String? = null,
        attributes: Map<String, Any?>? = null,
        tool: LoggingTool = LoggingTool.ALL
    )

    fun warning(message: String, data: Any? = null, tool: LoggingTool = LoggingTool.ALL)

    fun warning(message: String, error: Throwable, tool: LoggingTool = LoggingTool.ALL)

    fun debug(message: String, data: Map<String, Any?>? = null)

    /**
     * Level defaults to DEBUG and tool to ALL, so only the message is required.
     */
    fun logCollectingEnvironmentData(message: String, level: Level = Level.DEBUG, tool: LoggingTool = LoggingTool.ALL, error: Error? = null, attributes: Map<String, Any?>? = null)

    enum class LoggingTool{
        ALL,
        ROLLBAR,
        EMBRACE
    }

    enum class Level {
        WARNING,
        DEBUG,
        ERROR,
        INFO
    }


}
