/*
 * The two variants of the cheapest-stop experiment, each tied to a fixed string value.
 */
package com.brarilia.brarilia.domain.experiments.entity

sealed class CheapestStopOnTopEntity(val value: String) {
    data object Control : CheapestStopOnTopEntity("cheapest-stop-default")

    data object CheapestStopOnTop : CheapestStopOnTopEntity("cheapest-stop-on-top")
}
