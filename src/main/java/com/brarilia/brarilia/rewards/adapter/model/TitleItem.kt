package com.brarilia.brarilia.rewards.adapter.model

/** The rewards list's title row, at the top of a loaded list. */
object TitleItem : RewardRowModel()
