/*
 * Pairs a business structure code with a string resource for its display name, and holds the fixed
 * list of three choices: sole proprietorship, LLC and corporation. Equality and hashing use both
 * fields, so two instances match only when the code and the resource ID both agree.
 */
package com.brarilia.brarilia.spendaccount.model

import com.brarilia.brarilia.R

class BusinessStructure(val code: String, val nameResId: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BusinessStructure) {
            return false
        }

        if (code != other.code) {
            return false
        }

        return nameResId == other.nameResId
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + nameResId.hashCode()
        return result
    }

    override fun toString(): String {
        // The resource ID is printed as a number, not as the resolved text, under a label that
        // differs from the class name.
        return "BusinessStructureUiModel(code=$code, name=$nameResId)"
    }

    companion object {
        val businessStructures = listOf(
            BusinessStructure(
                code = "SOLE_PROPRIETORSHIP",
                nameResId = R.string.title_company_type_sole
            ),
            BusinessStructure(
                code = "LLC",
                nameResId = R.string.title_company_type_llc
            ),
            BusinessStructure(
                code = "CORPORATION",
                nameResId = R.string.title_company_type_corp
            )
        )
    }
}
