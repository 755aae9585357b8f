/*
 * Empty Gson TypeToken subclass over Any; Gson reads its generic supertype.
 */
package com.brarilia.brarilia.common.extensions.json

import com.google.gson.reflect.TypeToken

class `GsonExtKt$mapTo$type$1` : TypeToken<Any>()
