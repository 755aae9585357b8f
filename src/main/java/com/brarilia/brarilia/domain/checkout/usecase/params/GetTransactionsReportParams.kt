/*
 * Wraps a single DataSourceType, named from, as the only parameter.
 */
package com.brarilia.brarilia.domain.checkout.usecase.params

import com.brarilia.brarilia.domain.base.DataSourceType

data class GetTransactionsReportParams(
    val from: DataSourceType
)
