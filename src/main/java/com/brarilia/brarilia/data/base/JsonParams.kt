/*
 * Shared JSON key names, such as the data key the announcement mapper requires.
 */
package com.brarilia.brarilia.data.base

object JsonParams {
    const val DATA = "data"
    const val VALIDATIONS = "validations"
    const val VALUES = "values"
    const val ERRORS = "errors"
    const val MESSAGES = "messages"
    const val MESSAGE = "message"
}
