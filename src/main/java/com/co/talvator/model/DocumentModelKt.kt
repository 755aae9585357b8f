@file:JvmName("DocumentModelKt")

package com.co.talvator.model

/**
 * Key for a [Document]'s field
 *
 */
const val DOCUMENT_VALUE_FIELD_KEY = "value"
