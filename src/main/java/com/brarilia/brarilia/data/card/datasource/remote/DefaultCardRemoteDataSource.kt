package com.brarilia.brarilia.data.card.datasource.remote

/**
 * Request body keys, in the server's snake_case naming.
 */
private const val CARD_ID = "card_id"
private const val LAST4 = "last4"
private const val PHONE = "phone"
private const val DRIVER_ID = "driver_id"
private const val EXPIRATION_DATE = "expiration_date"
private const val VEHICLE_IDENTIFIER = "vehicle_identifier"
