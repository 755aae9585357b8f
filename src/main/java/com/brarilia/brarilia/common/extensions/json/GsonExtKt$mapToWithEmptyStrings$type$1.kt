/*
 * TypeToken subclass over Any with an empty body and no members.
 */
package com.brarilia.brarilia.common.extensions.json

import com.google.gson.reflect.TypeToken

class `GsonExtKt$mapToWithEmptyStrings$type$1` : TypeToken<Any>()
