/*
 * Holds one element node for Gson serialization. The constructor values are copied into private
 * fields whose SerializedName annotations set the JSON keys. The node passes its id and the fixed
 * type 2 up to IdentifiedEvent.
 */
package com.amplitude

import androidx.annotation.RestrictTo

import com.google.gson.annotations.SerializedName

/**
 * Serialized element node with its tag name, attributes and child nodes.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ElementNode(
    id: Int,
    tagName: String,
    attributes: Map<String, Any?> = mapOf(),
    childNodes: List<IdentifiedEvent>
) : IdentifiedEvent(id, 2) {
    @SerializedName("tagName") private var tagName: String? = null
    @SerializedName("attributes") private var attributes: Map<String, Any?>
    @SerializedName("childNodes") private val childNodes: List<IdentifiedEvent>
    /**
     * Nothing in this class assigns isSvg, needBlock or isCustom, so they stay null.
     */
    @SerializedName("isSVG") private var isSvg: Boolean? = null
    @SerializedName("needBlock") private var needBlock: Boolean? = null
    @SerializedName("isCustom") private var isCustom: Boolean? = null

    init {
        this.tagName = tagName
        this.attributes = attributes
        this.childNodes = childNodes
    }
}
