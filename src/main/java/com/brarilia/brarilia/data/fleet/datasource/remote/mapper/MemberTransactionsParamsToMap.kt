/*
 * Converts pagination params into string values. For example, page 2 with pageSize 20 gives
 * {page=2, per_page=20}, with pageSize sent under the per_page key.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.fleet.usecase.params.MemberTransactionsParams

object MemberTransactionsParamsToMap :
    Mapper<@JvmSuppressWildcards MemberTransactionsParams, @JvmSuppressWildcards HashMap<String, String>> {
    override fun mapFrom(obj: MemberTransactionsParams): HashMap<String, String> {
        return hashMapOf(
            "page" to obj.page.toString(),
            "per_page" to obj.pageSize.toString(),
        )
    }
}
