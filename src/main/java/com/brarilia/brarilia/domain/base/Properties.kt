/*
 * Keys for properties attached to traces, such as the status the end helpers set.
 */
package com.brarilia.brarilia.domain.base

object Properties {
    const val EXPERIMENT_VARIANT = "experiment_variant"
    const val STATUS = "status"
}
