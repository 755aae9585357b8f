package com.brarilia.brarilia.fuelsearch.adapter.model

/**
 * The search results' action row (use the current location); one shared instance.
 */
object ActionUiModel : SearchItemBase()
