/*
 * Two labels, read from payload keys mini_details and truck_stop_page.
 */
package com.brarilia.brarilia.domain.experiments.usecase

data class ButtonText(
    val miniDetails: String,
    val truckStopPage: String
)
