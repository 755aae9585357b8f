/*
 * Gson token for Any, giving untyped maps, lists and primitives when parsing.
 */
package com.brarilia.brarilia.common.extensions.json

import com.google.gson.reflect.TypeToken

class MapToTypeToken2 : TypeToken<Any>()
