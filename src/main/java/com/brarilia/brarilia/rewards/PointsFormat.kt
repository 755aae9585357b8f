package com.brarilia.brarilia.rewards

import java.text.NumberFormat

/** A whole amount after its currency symbol, grouped for the device's locale: 1234 and "$" give "$1,234". */
fun Int.formatUserPoints(symbol: String): String = symbol + NumberFormat.getNumberInstance().format(this)
