@file:JvmName("GetGooglePayAvailabilityUseCaseKt")

package com.brarilia.brarilia.domain.experiments.usecase

/**
 * Payment method's id.
 */
const val GOOGLE_PAY_PAYMENT_METHOD_ID = "google_pay"
