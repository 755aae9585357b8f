package com.brarilia.brarilia.base

import com.brarilia.brarilia.domain.base.Error

/**
 * Interface for handling errors that are produced from user action.
 */
interface ErrorHandler {

    /**
     * Method that handles error by producing error model that is easy to be presented later in UI.
     *
     * @param error The error that needs to be handled as result of user action.
     * @return The error model which contains everything presentable in UI.
     */
    fun handle(error: Error): ErrorModel

    /**
     * This class represents the result of processed errors.
     */
    data class ErrorModel(
        val message: String
    )
}
