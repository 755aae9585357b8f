package com.amplitude

import com.google.gson.annotations.SerializedName

/**
 * A serialized node with the ids of its parent and next node.
 *
 * @property node The node
 * @property parentId The parent ID
 * @property nextId The ID of the next node
 */
internal class NodeLink(
    @SerializedName("node")
    private val node: IdentifiedEvent,
    @SerializedName("parentId")
    private val parentId: Int?,
    @SerializedName("nextId")
    private val nextId: Int?,
)
