/*
 * Gson serializes this document node as an IdentifiedEvent with 0 as the second constructor
 * argument. It carries its child events and a compatMode that defaults to "BackCompat".
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

class DocumentNode(id: Int, childNodes: List<IdentifiedEvent>) : IdentifiedEvent(id, 0) {
    @SerializedName("childNodes")
    private val childNodes: List<IdentifiedEvent>

    @SerializedName("compatMode")
    private var compatMode: String = "BackCompat"

    init {
        this.childNodes = childNodes
    }
}
