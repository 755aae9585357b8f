package com.brarilia.brarilia.base.dialog

/** The corner radius of CustomModalDialog's card, passed under "background-radius". */
enum class CardRadius { Eight, Sixteen }
