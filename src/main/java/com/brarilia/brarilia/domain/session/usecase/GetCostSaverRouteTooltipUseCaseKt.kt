@file:JvmName("GetCostSaverRouteTooltipUseCaseKt")

package com.brarilia.brarilia.domain.session.usecase

/**
 * The tooltip can show only while retryAttempt is below this.
 */
internal const val MAX_TOOLTIP_RETRIES = 3

/**
 * Measured in whole hours.
 */
internal const val ONE_HOUR = 1
