/*
 * Holds a selectable option as a code plus a display string resource, and two items are equal only
 * when both match. toString returns just the code, so anything that renders the item through
 * toString shows the raw code and not the resolved name.
 */
package com.brarilia.brarilia.spendaccount.model

class SelectionItem(val code: String, val nameResId: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SelectionItem) {
            return false
        }

        if (code != other.code) {
            return false
        }

        if (nameResId != other.nameResId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + nameResId.hashCode()
        return result
    }

    override fun toString(): String {
        return code
    }
}
