/*
 * Gson token for Any, so parsed JSON comes back as generic maps and values.
 */
package com.brarilia.brarilia.common.extensions.json

import com.google.gson.reflect.TypeToken

class MapToWithEmptyStringsTypeToken1 : TypeToken<Any>()
