/*
 * Empty TypeToken subclass over Any, carrying no code beyond its supertype.
 */
package com.brarilia.brarilia.common.extensions.json

import com.google.gson.reflect.TypeToken

class `GsonExtKt$mapTo$type$2` : TypeToken<Any>()
