/*
 * Gson-serialized text content with isStyle defaulting to true, passing 3 as IdentifiedEvent's
 * second argument.
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

internal class TextWireframe(
    @SerializedName("textContent")
    private var textContent: String,
    id: Int,
) : IdentifiedEvent(id, 3) {
    @SerializedName("isStyle")
    private var isStyle: Boolean? = true
}
