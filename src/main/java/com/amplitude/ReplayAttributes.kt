package com.amplitude

import com.google.gson.annotations.SerializedName

/**
 * Represents an update to a node's attributes.
 *
 * @property id The id of the changed node
 * @property attributes The updated attributes for the node
 */
internal class ReplayAttributes(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("attributes")
    private val attributes: Map<String, Any?>,
)
