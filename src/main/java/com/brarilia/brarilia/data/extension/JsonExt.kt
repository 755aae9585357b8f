package com.brarilia.brarilia.data.extension

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Returns the value from the json object string value of the provided [memberName] or the default
 * provided [defaultValue] must the json value be null. Warning this must be done in a try catch block.
 */
fun JsonObject.getOrDefault(memberName: String, defaultValue: String): String {
    // A JSON null yields the default, but an object or an array not holding exactly one element
    // throws, hence the try catch warning.
    return get(memberName)?.takeIf { !it.isJsonNull }?.let { it.asString!! } ?: defaultValue
}

/**
 * Returns the int value from the json object of the provided [memberName] or the default
 * provided [defaultValue] must the json value be null. Warning this must be done in a try catch block.
 */
fun JsonObject.getOrDefault(memberName: String, defaultValue: Int): Int {
    // A numeric string such as "12" parses to 12; a non-numeric string throws
    // NumberFormatException instead of returning the default.
    return get(memberName)?.takeIf { !it.isJsonNull }?.asInt ?: defaultValue
}

/**
 * Adds the property of the provided [propertyName] and the provided [propertyValue] to the json object.
 * If the [propertyName] exists in the json object it will be overridden.
 */
fun JsonObject.addOrReplaceProperty(propertyName: String, propertyValue: String) {
    // Removing first moves a replaced member to the end of the object's member order.
    if (has(propertyName)) remove(propertyName)
    addProperty(propertyName, propertyValue)
}

/**
 * Returns true if the json object contains the provided [memberName] if the [memberName]
 * corresponds to a [JsonArray] otherwise false.
 */
fun JsonObject.containsJsonArray(memberName: String): Boolean {
    // A member holding JSON null gives false, as does any non-array value.
    return has(memberName) && get(memberName).isJsonArray
}

/**
 * Returns true if the json object contains the provided [memberName] if the [memberName]
 * corresponds to a [JsonObject] otherwise false.
 */
fun JsonObject.containsJsonObject(memberName: String): Boolean {
    return has(memberName) && get(memberName).isJsonObject
}

/**
 * Get the [JsonArray] value at the provided [memberName] if the value is not found an empty
 * [JsonArray] is returned.
 */
fun JsonObject.getAsJsonArrayOrEmpty(memberName: String): JsonArray {
    // A missing, null or non-array member yields a new detached array, so elements added to it are
    // not written back to this object.
    return get(memberName)?.takeIf { !it.isJsonNull && it.isJsonArray }?.let { it.asJsonArray!! }
        ?: JsonArray()
}

/**
 * Returns the enum value at the provided [memberName] as a string value for the enum type provided
 * in [T] generic in upper case format or the provided [defaultValue] if the string value is null.
 * If the string value is not an acceptable match for the enum type provided then the [defaultValue] is returned.
 */
inline fun <reified T : Enum<T>> JsonObject.getEnumValueOrDefault(
    memberName: String,
    defaultValue: T
): T {
    var enumValue: T? = null
    val value = getOrNull(memberName)?.asString
    if (value != null) {
        try {
            // Matching works only against upper-case constant names: "active" maps to ACTIVE, but
            // a constant declared in lower or mixed case never matches.
            enumValue = enumValueOf<T>(value.uppercase())
        } catch (ignored: Exception) {
            // no matching constant, fall back to the default value
        }
    }

    return enumValue ?: defaultValue
}

/**
 * Returns the enum value at the provided [memberName] as a string value for the enum type provided
 * in [T] generic in upper case format or null if the string value is null.
 * If the string value is not an acceptable match for the enum type provided then null is returned.
 */
inline fun <reified T : Enum<T>> JsonObject.getEnumValueOrNull(
    memberName: String
): T? {
    var enumValue: T? = null
    val value = getOrNull(memberName)?.asString
    if (value != null) {
        try {
            enumValue = enumValueOf<T>(value.uppercase())
        } catch (ignored: Exception) {
        }
    }

    return enumValue
}

/**
 * Returns the value from the json object of the provided [memberName] must the json value be
 * is not null otherwise null is returned.
 */
fun JsonObject.getOrNull(memberName: String): JsonElement? {
    return get(memberName)?.takeIf { !it.isJsonNull }
}

/**
 * Checks for the absence of an error message contained in the
 * [JsonObject] using a common member name of "message".
 */
fun JsonObject.hasNoErrorMessage(): Boolean {
    // Only presence counts, so a "message" member holding JSON null still reports an error.
    return !has("message")
}

/**
 * Checks if the [JsonArray] is not empty
 */
fun JsonArray.isNotEmpty(): Boolean {
    return !isEmpty()
}

/**
 * Checks if the [JsonArray] is null, a json null or empty
 */
fun JsonArray?.isNullOrEmpty(): Boolean {
    return this == null || this.isJsonNull || this.isEmpty()
}
