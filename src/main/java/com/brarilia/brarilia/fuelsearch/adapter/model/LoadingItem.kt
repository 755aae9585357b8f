package com.brarilia.brarilia.fuelsearch.adapter.model

/**
 * The loading placeholder row of the recommended stops list; one shared instance, matched by
 * equality.
 */
object LoadingItem : SearchItemSection()
