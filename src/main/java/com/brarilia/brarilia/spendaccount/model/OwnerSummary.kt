/*
 * Wraps an owner model and a sole-proprietor flag as a ModelBase item, and equality needs both the
 * owner and the flag to match.
 */
package com.brarilia.brarilia.spendaccount.model

import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel

class OwnerSummary(val owner: MsaOwnerModel, val isSoleProp: Boolean) : ModelBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is OwnerSummary) {
            return false
        }

        if (owner != other.owner) {
            return false
        }

        if (isSoleProp != other.isSoleProp) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // Example: an owner hash of 5 with the flag true gives 31 * 5 + 1231 = 1386, because a
        // true Boolean hashes to 1231 on the JVM.
        result = 31 * result + isSoleProp.hashCode()
        return result
    }

    override fun toString(): String {
        return "MsaSummaryOwner(owner=$owner, isSoleProp=$isSoleProp)"
    }
}
