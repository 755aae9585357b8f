/*
 * Captures the FeeWaivedText type so Gson can deserialize JSON into it.
 */
package com.brarilia.brarilia.checkout.mapper

import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.checkout.entity.FeeWaivedText

class FeeWaivedTextTypeToken : TypeToken<FeeWaivedText>()
