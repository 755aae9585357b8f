/*
 * Carries one weigh station update ready for display, with an optional StatusUiModel and
 * preformatted text fields.
 */
package com.brarilia.brarilia.weighstations.model

data class WeighStationUpdateUiModel(
    val status: WeighStationUiModel.StatusUiModel?,
    val verified: Boolean,
    val createdAt: String,
    val createAtTime: String,
    val analyticName: String,
    val displayName: String?
)
