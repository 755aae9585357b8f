package com.amplitude

import com.google.gson.annotations.SerializedName

/**
 * Holds mutations (modifications to the virtual DOM) of an Incremental Snapshot.
 */
class MutationRecord(
    @SerializedName("adds") private val adds: List<NodeLink>,
    @SerializedName("removes") private val removes: List<ParentLink>,
    @SerializedName("attributes") private val attributes: List<ReplayAttributes>,
) {
    /**
     * Fixed at 0 for every mutation record and written under "source".
     */
    @SerializedName("source") private val source = 0

    // Always default to an empty list
    @SerializedName("texts") private val texts: List<Any> = emptyList()

    // Always default to null
    @SerializedName("isAttachIframe") private val isAttachIframe: Boolean? = null
}
