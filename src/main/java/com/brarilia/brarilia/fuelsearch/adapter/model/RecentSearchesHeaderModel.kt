package com.brarilia.brarilia.fuelsearch.adapter.model

/**
 * The header above the recent searches in the search results; one shared instance.
 */
object RecentSearchesHeaderModel : SearchItemBase()
