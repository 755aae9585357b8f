package com.brarilia.brarilia.data.payment.credentials.remote

/**
 * These are private to this file, so renaming them affects nothing outside it.
 */
private const val ITEM_ID = "item_id"
private const val LANGUAGE = "language"
