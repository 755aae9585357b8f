/*
 * String values for trace properties, including the three statuses the end helpers set.
 */
package com.brarilia.brarilia.domain.base

object Values {
    const val SUCCESSFUL = "successful"
    const val FAILED = "failed"
    const val EMPTY = "empty"
    const val TWO_API_CALLS = "two_api_calls"
}
