/*
 * Bodiless TypeToken subclass whose only content is its Any type argument.
 */
package com.brarilia.brarilia.common.extensions.json

import com.google.gson.reflect.TypeToken

class `GsonExtKt$mapTo$type$3` : TypeToken<Any>()
