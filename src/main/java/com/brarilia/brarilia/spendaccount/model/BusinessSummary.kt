/*
 * Wraps a business profile as a ModelBase item whose equality and hash come only from that
 * profile, so summaries of equal profiles compare as equal.
 */
package com.brarilia.brarilia.spendaccount.model

import com.brarilia.brarilia.domain.msa.model.BusinessProfile

class BusinessSummary(val businessProfile: BusinessProfile) : ModelBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BusinessSummary) {
            return false
        }

        if (businessProfile != other.businessProfile) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = businessProfile.hashCode()

    override fun toString(): String {
        return "MsaSummaryBusiness(businessModel=$businessProfile)"
    }
}
