package com.brarilia.brarilia.rewards.adapter.model

/** The row that shows the next page loading, at the end of the list. */
object LoadingItem : RewardRowModel()
