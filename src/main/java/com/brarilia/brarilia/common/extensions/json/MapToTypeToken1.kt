/*
 * Gson token for Any, which makes JSON parse into plain maps, lists and primitives.
 */
package com.brarilia.brarilia.common.extensions.json

import com.google.gson.reflect.TypeToken

class MapToTypeToken1 : TypeToken<Any>()
