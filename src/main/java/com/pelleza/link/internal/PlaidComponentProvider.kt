package com.pelleza.link.internal

/** Marks the SDK's instance, which the bank-link screen reaches through [BasePlaid.INSTANCE]. */
internal interface PlaidComponentProvider<T>
